/*
 * Builds tile download URLs for an osmdroid XYZ tile source whose base URL may be a template. If
 * the base URL contains {x}, the tile's column, row, zoom and bottom-origin row are substituted
 * into {x}, {y}, {z} and {-y}. Otherwise the usual zoom/x/y path and file ending are appended.
 */
package zallavan.aruq2023.onlineMap;

import android.util.Log;

import org.osmdroid.tileprovider.tilesource.TileSourcePolicy;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.MapTileIndex;

public class XYTileSource2BE extends XYTileSource {
    public XYTileSource2BE(String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels, String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    public XYTileSource2BE(final String aName, final int aZoomMinLevel, final int aZoomMaxLevel, final int aTileSizePixels, final String aImageFilenameEnding, final String[] aBaseUrl, final String aCopyright) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl, aCopyright);
    }

    public XYTileSource2BE(final String aName, final int aZoomMinLevel, final int aZoomMaxLevel, final int aTileSizePixels, final String aImageFilenameEnding, final String[] aBaseUrl, final String aCopyright, final TileSourcePolicy aTileSourcePolicy) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl, aCopyright, aTileSourcePolicy);
    }


    @Override
    public String getTileURLString(final long pMapTileIndex) {
        String url;
        String baseUrl = this.getBaseUrl();
        String myUrl = "";
        // The long tile index packs zoom, x and y, which are unpacked here; for example, zoom 2
        // with realY 1 gives y = 4 - 1 - 1 = 2 below.
        int x = MapTileIndex.getX(pMapTileIndex);
        int realY = MapTileIndex.getY(pMapTileIndex);
        int zoom = MapTileIndex.getZoom(pMapTileIndex);

        // Y counted from the bottom (TMS style), used for the {-y} placeholder
        long y = (1L << zoom) - realY - 1L;


        // Only the presence of {x} selects template mode, so a template lacking {x} gets the path
        // form instead.
        if(baseUrl.indexOf("{x}") != -1)
        {
            myUrl = baseUrl.replace("{-y}",String.valueOf(y)).replace("{x}",String.valueOf(x)).replace("{y}",String.valueOf(realY)).replace("{z}",String.valueOf( zoom));
            Log.d("XYZ_TILE_URL", myUrl);
            url = myUrl;
        }else{
            // For example, zoom 3, x 5, y 2 and ending .png append 3/5/2.png to the base URL.
            url = this.getBaseUrl() + zoom + "/" + x + "/" + realY + this.mImageFilenameEnding;

        }

        return  url;
    }

}
