/*
 * Reads Android's ConnectivityManager and WifiManager to decide whether the device is online and
 * over which kind of link, returned as a code by getNetworkSystem. That method first calls
 * isOnline, then combines the network types listed by isNetworkX, the metered flag from
 * isKakinNetrork and the Wi-Fi address from getWifiIPAddress. netWorkCheck, isKakinNetrork,
 * isNetworkX and getWifiIPAddress catch every Throwable and fall back to false, zero flags or "",
 * while getIPAddress2 passes IOException to its caller.
 */
package zallavan.aruq2017.base3.smallpac;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import zallavan.andaruq.AppData;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class jbaseNetwork {

    /**
     * Each flag is set to 1 when getAllNetworks lists a network of that type, whether or not that
     * network is connected; 0 means none was listed.
     */
    public static class NetWorkResult{
        public int m_wifi = 0;
        public int m_sim = 0;
    }

    //↓端末がネットワークに接続されているか確認
    public static boolean netWorkCheck(Context context)
    {
        // True only when there is an active network and it reports connected; a missing service or
        // info, or any exception, gives false.
        boolean ret = false ;

        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != conMgr) {

                NetworkInfo info = conMgr.getActiveNetworkInfo();
                if (null != info) {
                    ret = info.isConnected();
                }
            }
        }catch(Throwable e){
        }

        return ret;
    }

    public static boolean isOnline(Context context) {

        boolean con = netWorkCheck(context);
        return con;
    }

    // 戻り値: 0=未接続, 1〜3=接続の種別
    public static int getNetworkSystem(Context context){
        if( !isOnline(context) ) return 0;

        NetWorkResult result = isNetworkX(context);
        // Metered plus a listed mobile network is checked first, so it returns 1 even when Wi-Fi
        // is also listed.
        if( isKakinNetrork(context) && (result.m_sim == 1)){
            AppData.SCH2NoToast("getNetworkSystem#(1)m_sim Only");

            getWifiIPAddress(context);
            return 1;
        }else if(result.m_sim == 1){
            AppData.SCH2NoToast("getNetworkSystem#(2)どっちも");
            String brdip = getWifiIPAddress(context);
            if(brdip.compareTo("0.0.0.0")==0) {
                AppData.SCH2NoToast("getNetworkSystem#(2)どっちも->やっぱSIM");
                return 1;
            }else{
                AppData.SCH2NoToast("getNetworkSystem#(2)どっちも->やっぱWIFI");
                return 2;
            }
        }else if(result.m_wifi == 1){
            AppData.SCH2NoToast("getNetworkSystem#(3)wifi Only");
            return 3;
        }else{
            String brdip = getWifiIPAddress(context);
            if((brdip.compareTo("")==0)||(brdip.compareTo("0.0.0.0")==0)){
            }else{
                AppData.SCH2NoToast("getNetworkSystem#(コボレ)やっぱWIFI");
                return 1;
            }


            AppData.SCH2NoToast("getNetworkSystem#(わかんない)たぶん無通信");
        }

        return 0;
    }

    /**
     * Reports whether the active network is metered; any failure, such as a null manager, is
     * logged and gives false.
     */
    public static boolean isKakinNetrork(Context context){
        try{
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.isActiveNetworkMetered();
        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }
        return false;
    }

    /**
     * A network whose getNetworkInfo is null throws, and the catch keeps only the flags set before
     * it.
     */
    public static NetWorkResult isNetworkX(Context context){
        NetWorkResult oket = new NetWorkResult();
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkInfo.isConnected();
                    oket.m_wifi = 1;

                }
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    networkInfo.isConnected();
                    oket.m_sim = 1;
                }
            }
        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }
        return oket;
    }


    public static String getIPAddress2() throws IOException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        NetworkInterface.getByName("hso0");

        String szRet = "";
        while (interfaces.hasMoreElements()) {
            NetworkInterface networkInterface = interfaces.nextElement();
            for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                InetAddress inetAddress = enumIpAddr.nextElement();
                String addr = inetAddress.getHostAddress();
                if ("127.0.0.1".equals(addr)) continue;
                if ("0.0.0.0".equals(addr)) continue;
                szRet += addr + "\n";
            }
        }

        // IPv4のアドレスだけを"/"区切りでつなぐ
        String[] ert = szRet.split("\n");
        int len = ert.length;
        String nVal = "";
        for(int i = 0 ; i < len ; i++){
            // A '.' marks an IPv4 address, since IPv6 text uses ':' instead.
            if(ert[i].indexOf(".") == -1) continue;
            if(nVal.compareTo("") != 0) nVal = nVal + "/";
            nVal = nVal + ert[i];
        }

        return nVal;
    }

    public static String getWifiIPAddress(Context context)
    {
        String szIpAddress ="";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiManager.toString();
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            wifiInfo.toString();
            int ip = wifiInfo.getIpAddress();
            szIpAddress = String.format("%d.%d.%d.%d", (ip&0xff),(ip >> 8 & 0xff),(ip >> 16 & 0xff),(ip >> 24 & 0xff));
        }catch(Throwable e){
            e.toString();
        }
        return szIpAddress;
    }

}
