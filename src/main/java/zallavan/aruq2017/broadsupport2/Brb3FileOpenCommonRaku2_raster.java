/*
 * Builds a file list on a GridViewRaku. The constructor inflates the layout, wires the header sort
 * buttons, multi-select and delete, and sets empty defaults. It then calls the
 * ConstractBreak_Setup hook, which may set the folders and the extension filter, and posts
 * PostPathDisp to show the paths and run the first scan. FileRetrySearch turns the names found in
 * m_InitPathZipsrc into m_FilesData through GetUseModeFileList. GridDispStart, called from
 * OnLayoutInitialAfter and after a delete, draws that list with SetDataListGridraku and replays
 * the sort column and direction saved in AppData.m_Configsys.
 */
package zallavan.aruq2017.broadsupport2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.base3.smallpac.jbaseFile;
import zallavan.aruq2017.base3.smallpac.jbaseTerminal;
import zallavan.aruq2017.control3.GridViewRaku;
import zallavan.broadsupport3.AxViewBase3;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.jbase;
import selleNo.bearuqdb.JFileSearch;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 新しいグリッド用
*/
public class Brb3FileOpenCommonRaku2_raster extends AxViewBase3
{
	/**
	 * Hosting activity, taken by casting the constructor's context before the try block, so a
	 * context of any other type throws ClassCastException; it is used for dialogs, toasts and
	 * sound.
	 */
	ActAndAruqActivity pappPointa = null;

	public  interface SimpleCallbackSelecters {
			void ResultSousin( String FolderPath , ArrayList<String> Filenames, int Okorcan );
	}
	SimpleCallbackSelecters m_onCallBack2 = null;

	//タイトルの表示用文字列
	public String m_CaptionTitleBase = "";

	/**
	 * Stores the listener in m_onCallBack2, replacing any earlier one.
	 */
	public void SetCallBack2(SimpleCallbackSelecters CallbackObject ){
		m_onCallBack2 = CallbackObject;
	}

	/**
	 * Any Throwable raised while wiring the layout is swallowed, so the steps after it are
	 * skipped; setWillNotDraw(false) is outside the try and runs regardless.
	 */
	public Brb3FileOpenCommonRaku2_raster( final Context context ) {
		super(context);
		pappPointa = (ActAndAruqActivity)context;
		try {
			inflate(context, R.layout.br2_fileopenlist_gridraku_ras, this);
			final GridViewRaku RakuUri = (GridViewRaku)findViewById(R.id.grid_rakuview_2019);

			{
				RakuUri.m_MultiModeSetteiCheckBox = (CheckBox)findViewById(R.id.gridraku_multicheck);
				RakuUri.SetHeaderInfo( new Integer[]{ 0, 1, 1 });
				ArrayList<View> Vls = new ArrayList();
				Vls.add( findViewById(R.id.grid_head_sortcolm1) );
				Vls.add( findViewById(R.id.grid_head_sortcolm2) );
				Vls.add( findViewById(R.id.grid_head_sortcolm3) );
				// The three header views become sort columns 0, 1 and 2, the same numbering
				// GridDispStart uses when it maps a saved column back to a header click.
				RakuUri.SetHeaderInfoSortColm( Vls, Color.rgb(200,32,32) );

				ToggleButton SortJunkButton = (ToggleButton)findViewById(R.id.grid_head_sortcheck );
				// The toggle state is the sort direction; GridDispStart checks it from the saved
				// "1" before replaying the column click, so the replayed sort uses that direction.
				SortJunkButton.setOnCheckedChangeListener( (compoundButton, satus)-> RakuUri.SetSortJun( satus ) );

				//複数チェック時、選択数が変わった際の呼び出し
				RakuUri.m_SimpleCallBack_SelectCountCallback = (int SelectCount)-> {
					TextView textView = (TextView) findViewById(R.id.gridraku_multicheckfilecnt);
					String str = String.valueOf(SelectCount);
					// A count of zero leaves checkbox mode and hides the multi-select controls,
					// and the text is still set to "0". For example, 1 gives "1 file" and 3 gives
					// "3 files".
					if (SelectCount == 0) {
						RakuUri.SetCheckBoxMode(false);
						findViewById(R.id.gridraku_multicheck).setVisibility(View.INVISIBLE);
						findViewById(R.id.gridraku_multicheckdelete).setVisibility(View.INVISIBLE);
						findViewById(R.id.gridraku_multicheckfilecnt).setVisibility(View.INVISIBLE);
					} else if (SelectCount == 1) {
						str += " file";
					} else {
						str += " files";
					}
					textView.setText(str);
				};

				// ボタンタップ時コールバック追加
				RakuUri.m_SimpleCallBack_SortTapFieldnumber = (int FieldNumber, boolean LineSortCallback)-> {
					// Saves the direction as "1" or "0" and the tapped column number, then writes
					// the config map, so the next GridDispStart restores both.
					String strJun = ((ToggleButton) findViewById(R.id.grid_head_sortcheck)).isChecked() ? "1" : "0";
					AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_順", strJun );
					AppData.m_Configsys.SetPropVal("ファイルを開くソートモード_列", String.valueOf( FieldNumber ) );
					AppData.m_Configsys.SaveMap();
				};


				//複数モード 切り替え
				findViewById(R.id.gridraku_multicheck).setOnClickListener( (view1)-> {
						// Checking enters checkbox mode, shows the delete button and count, and
						// blanks the count. Unchecking leaves the mode, hides all three controls
						// and clears the selection.
						if( ((CheckBox)view1).isChecked() ){
							RakuUri.SetCheckBoxMode( true );
							findViewById(R.id.gridraku_multicheckdelete).setVisibility(View.VISIBLE);
							findViewById(R.id.gridraku_multicheckfilecnt).setVisibility(View.VISIBLE);
							((TextView) findViewById(R.id.gridraku_multicheckfilecnt)).setText("");
						}else{
							RakuUri.SetCheckBoxMode( false );
							view1.setVisibility(View.INVISIBLE);
							findViewById(R.id.gridraku_multicheck).setVisibility(View.INVISIBLE);
							findViewById(R.id.gridraku_multicheckdelete).setVisibility(View.INVISIBLE);
							findViewById(R.id.gridraku_multicheckfilecnt).setVisibility(View.INVISIBLE);
							RakuUri.selectionClear();
						}
					} );


				findViewById(R.id.grid_head_submenu).setVisibility( View.INVISIBLE );


				// An empty tap handler: a tap does nothing unless another setOnItemClickListener2
				// call replaces it.
				RakuUri.setOnItemClickListener2( new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					}
				});
			}

				// Defaults are set before the subclass hook: empty paths, file mode, and a
				// one-slot extension filter holding an empty string that ConstractBreak_Setup can
				// overwrite at index 0.
				m_InitPathZipsrc = "";
				m_InitPathout = "";

				m_FolderSelectMode = false;
				m_DirectrySearchMode = 0;
				m_ExtArray = new String[1];
				m_ExtArray[0] = "";


				findViewById(R.id.br2fileopen_modoru).setOnClickListener( (view)-> {
						OnCancel();});

				findViewById(R.id.gridraku_multicheckdelete).setOnClickListener( (view1)-> {
					final GridViewRaku gridViewRaku = (GridViewRaku)findViewById(R.id.grid_rakuview_2019);
					ArrayList DeleteStrings = new ArrayList<>();
					// Fills DeleteStrings with the selected names and returns their count. These
					// names are treated as relative to m_InitPathZipsrc further down; with nothing
					// selected the tap does nothing.
					int cntGet = gridViewRaku.GetSelectItems( DeleteStrings, 0 );
					if( cntGet == 0 )
						return;

					String MeesageStr = "";
					// One name is shown alone. Two or more show the first two names and the total,
					// so five selections read "[a]\n[b]等\n5ファイル…".
					if( cntGet == 1 ){
						MeesageStr = String.format("[%s]を削除してもよろしいですか？", DeleteStrings.get(0) );
					}else{
						MeesageStr = String.format("[%s]\n[%s]等\n%dファイルを削除してもよろしいですか？"
								, DeleteStrings.get(0), DeleteStrings.get(1) ,DeleteStrings.size() );
					}

						pappPointa.m_PlaySoundPeek.MediaPlay(jbase.CheckSDCard() + "SE01.wav", R.raw.b_se01);
						JAlertDialog2.showMessageType2Dismiss(pappPointa, "削除確認", MeesageStr, "はい", "キャンセル",
								( savedInstanceState2, OKMode)->{
									if( JAlertDialog2.isOk(savedInstanceState2, OKMode) ){

											// Names become full paths in place only after the user
											// confirms, by prefixing the scanned folder.
											for( int k3 = 0 ; k3 < DeleteStrings.size() ; k3++ ){
												DeleteStrings.set( k3 ,  m_InitPathZipsrc + (String)DeleteStrings.get( k3 ) );
											}

										AppData.SCH2NoToastmm("DeleteEngine(開始");
										int DeleteStsu = jbaseFile.DeleteEngineD(DeleteStrings);
										AppData.SCH2NoToastmm("DeleteEngine(終了");
										// A result of 0 is taken as nothing deleted and reported
										// by toast. Whatever the result, the code then leaves
										// multi-select, rescans, runs the DeletedKekkaEvent hook
										// and redraws, in that order, so the hook and the grid see
										// the fresh m_FilesData.
										if (DeleteStsu == 0) {
											Toast.makeText(pappPointa, "消去できませんでした", Toast.LENGTH_SHORT).show();
										}
										RakuUri.SetCheckBoxMode(false);
										findViewById(R.id.gridraku_multicheck).setVisibility(View.INVISIBLE);
										findViewById(R.id.gridraku_multicheckdelete).setVisibility(View.INVISIBLE);
										findViewById(R.id.gridraku_multicheckfilecnt).setVisibility(View.INVISIBLE);
										FileRetrySearch(0);
										DeletedKekkaEvent();
										GridDispStart();
									}
								});

					});

				// The subclass hook runs after the defaults above, so anything it sets in
				// m_InitPathZipsrc, m_InitPathout or m_ExtArray is what the scan uses.
				ConstractBreak_Setup();
				// Deferred to the handler, so the path labels and the first scan run after the
				// constructor returns.
				ActAndAruqActivity.m_handler.post(()-> {
					PostPathDisp();
				});
				// The storage-root prefix is cut from each path by length, which requires each
				// path to begin with that root; PostPathDisp repeats this with a check.
				String PathNameStrIn = jbase.CheckSDCard();
				((TextView) findViewById(R.id.br2fileopen_pathname)).setText(m_InitPathZipsrc.substring( PathNameStrIn.length()));
				((TextView) findViewById(R.id.br2fileopen_pathname2)).setText(m_InitPathout.substring( PathNameStrIn.length()));
		} catch (Throwable e1 ) {
		}
		// Lets the view's onDraw be called even when the wiring above failed.
		setWillNotDraw(false);
	}
	/**
	 * Shows each path relative to the storage root when it begins with it, otherwise a fixed
	 * "[SD(/aruqsd/rasters)]" label, then rescans. For example, root "/sdcard/" and path
	 * "/sdcard/aruqsd/x/" display "aruqsd/x/".
	 */
	public void PostPathDisp(){

		jbaseTerminal.getOutsideSD();
		String DirStr = AppData.APP_SDCARD_RASTERS_PATH;
		String PathNameStrIn = jbase.CheckSDCard();
		if( m_InitPathZipsrc.indexOf(PathNameStrIn) == 0 ) {
			String PathMuijouken = m_InitPathZipsrc.substring(PathNameStrIn.length());
			((TextView) findViewById(R.id.br2fileopen_pathname)).setText(PathMuijouken);
		}else{
			((TextView) findViewById(R.id.br2fileopen_pathname)).setText( String.format("[SD(/%s)]", "aruqsd/rasters" ) );
		}
		if( m_InitPathout.indexOf(PathNameStrIn) == 0 ) {
			String PathMuijouken = m_InitPathout.substring(PathNameStrIn.length());
			((TextView) findViewById(R.id.br2fileopen_pathname2)).setText(PathMuijouken);
		}else{
			((TextView) findViewById(R.id.br2fileopen_pathname2)).setText( String.format("[SD(/%s)]", "aruqsd/rasters" ) );
		}

		FileRetrySearch(0);

	}

	@Override
	public void OnClose() {
	}


	@Override
	public void OnCancel(){
		// Cancel and OK here only pop this view from the managing stack.
		m_parentKanriClass2.popView();
	}

	@Override
	public void OnOK(){
		m_parentKanriClass2.popView();
	}


	/**
	 * Result of the latest FileRetrySearch, null until the first scan; SetDataListGridraku and
	 * GridDispStart read it.
	 */
	public ArrayList<FileDataInfo> m_FilesData = null;
	int m_DirectrySearchMode = 0;
	/**
	 * Extensions to scan; an entry exactly equal to "Folder" adds subfolders to the list and is
	 * not used as an extension.
	 */
	String[] m_ExtArray;
	/**
	 * m_InitPathZipsrc is the scanned folder and the prefix for File lookups and deletes, so it
	 * needs a trailing separator; m_InitPathout only feeds the second path label.
	 */
	String m_InitPathZipsrc , m_InitPathout;
	boolean m_FolderSelectMode = false;
	public void FileRetrySearch( final int JiddouN ){

		JFileSearch FLE = new JFileSearch();

		String[] FilterAddReigai = null;

			//対象ファイルの中にフォルダキーワードを含む場合
			{
				// The comparison is exact and case-sensitive, and the loop stops at the first
				// match.
				for(  int ck = 0 ; ck < m_ExtArray.length ; ck++ ){
					if( m_ExtArray[ck].compareTo("Folder" ) == 0 ){
						FilterAddReigai = new String[1];
						FilterAddReigai[0] ="Folder";
						break;
					}
				}
			}

					String[] TestFilter;
					if( FilterAddReigai != null ){

						int Flgmm = 0;
						// The array is sized for exactly one "Folder" entry and drops it, so
						// {"tif","Folder"} gives {"tif"}.
						TestFilter = new String[ m_ExtArray.length - 1 ];
						for( int CF = 0 ; CF < m_ExtArray.length ; CF++ ){
							if( m_ExtArray[CF].compareTo("Folder") != 0 ) {
								TestFilter[Flgmm++] = m_ExtArray[CF];
							}
						}
					}else{
						TestFilter = m_ExtArray;
					}

					ArrayList<String> FoundFiles = new ArrayList<>();
					for( int CF = 0 ; CF < TestFilter.length ; CF++ ){
						// Results are joined in filter order; nothing is sorted or de-duplicated
						// here, because sorting happens in the grid.
						String[] Founds = FLE.GetFileList(m_InitPathZipsrc, TestFilter[CF], 0);
						for( String spm : Founds ){
							FoundFiles.add( spm );
						}
					}

					//フォルダ指定時はフォルダも一覧に加える
					if( FilterAddReigai != null ){
						String[] Folders = FLE.GetFileList(m_InitPathZipsrc, null, 2);
						for( String spm : Folders ){
							FoundFiles.add( spm );
						}
					}

					m_FilesData = GetUseModeFileList( FoundFiles.toArray(new String[0]) );

	}

	/**
	 * Wraps relative names as FileDataInfo. For folders m_fileSize holds the entry count (-1 if
	 * unreadable), for files the byte length. The subclass hook may then edit the list.
	 */
	protected ArrayList<FileDataInfo> GetUseModeFileList(String[] Files ){
			ArrayList<FileDataInfo> Nto = new ArrayList<FileDataInfo>();

			AppData.m_Configsys.GetPropBoolean("ファイルを開くフォルダ時ファイル数");

			int stringNum = Files.length;
			for( int Nm = 0 ; Nm < stringNum ; Nm++ ) {
				FileDataInfo Mn = new FileDataInfo();
				// Names are relative, so the folder is prefixed; per java.io.File, a missing path
				// gives length 0 and lastModified 0.
				File FullFileNamess = new File( m_InitPathZipsrc + Files[Nm] );
				if( FullFileNamess.isDirectory() ){
					Mn.m_Folder = true;
					String[] children = FullFileNamess.list();
					Mn.m_fileSize = children != null ? children.length : -1;// an unreadable folder shows "---"
				}else{
					Mn.m_Folder = false;
					Mn.m_fileSize = FullFileNamess.length();
				}
				Mn.m_strFileName = jbase.FileCutter3( Files[Nm], 3);
				Mn.m_lLastDate = FullFileNamess.lastModified();
				Mn.m_strJissisya = "";

				Nto.add( Mn );
			}

		// The hook runs after every entry is built, so a subclass sees the whole list and may edit
		// entries or set m_OtherComment.
		GetUseModeFileListOverlide( Nto );

		return Nto;
	}

	// 内部クラス
	protected class FileDataInfo {
		public long m_fileSize = 0;
		public String m_strFileName;
		public long m_lLastDate;
		public String m_strJissisya;
		public boolean m_Folder = false;

		/**
		 * Extra text appended after the size column when it is not empty; it starts empty so the
		 * display code can compare it without a null check.
		 */
		public String m_OtherComment = "";
	}

	/**
	 * Sets the caption to the title plus the count, for example "Title...(12)", fills the grid,
	 * then restores the saved sort. A null m_FilesData throws here and is only logged.
	 */
	protected void GridDispStart() {
		try{

			String strFc = String.format("%s...(%d)",m_CaptionTitleBase , m_FilesData.size() );
			((TextView) findViewById(R.id.sqlitedlgtextView1)).setText(strFc);

			//ソートの順と列の情報を読み込みます。
			String strJun = AppData.m_Configsys.GetPropString("ファイルを開くソートモード_順");
			String strKaraa = AppData.m_Configsys.GetPropString("ファイルを開くソートモード_列");

			SetDataListGridraku();
			//上方向指定か、下方向指定かの判断 [default ]

			ToggleButton SorteButton = (ToggleButton) findViewById(R.id.grid_head_sortcheck);
			// This only checks the toggle on; a saved "0" leaves its current state as it is.
			if( strJun != null && strJun.compareTo("1") == 0 ) {
				SorteButton.setChecked( true );
			}

			// A missing, empty or "0" column picks the first header, "1" the second, and any other
			// value the third.
			if( strKaraa == null || strKaraa.compareTo("") == 0 || strKaraa.compareTo("0") == 0 ){
				findViewById( R.id.grid_head_sortcolm1 ).performClick();
			}else if( strKaraa.compareTo("1") == 0 ){
				findViewById( R.id.grid_head_sortcolm2 ).performClick();
			}else{
				findViewById( R.id.grid_head_sortcolm3 ).performClick();
			}
		}catch(Throwable e1){
			AppData.SCH2( e1.toString() );
		}
	}

	protected void DeletedKekkaEvent(){

	}

	/**
	 * Clears and refills the grid from m_FilesData. Each row has a display string and a matching
	 * sort string that holds raw numbers.
	 */
	protected void SetDataListGridraku(){

		final GridViewRaku gridViewRakuinIt = (GridViewRaku)findViewById(R.id.grid_rakuview_2019);
		gridViewRakuinIt.SetOneRecodLayout( R.layout.gridrec_filelist_contents );

		gridViewRakuinIt.allClearData();

		String strFileSize;
		// Dates are always shown in Japan time, whatever the device time zone.
		DateFormat sdformat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN );
		sdformat.setTimeZone(TimeZone.getTimeZone("Japan"));

		// If any entry is a folder, every row gets a fourth field, "F" for folders and empty for
		// files, so all rows have the same field count.
		boolean FolContainsFolder = false;
		int FileCount = m_FilesData.size();
		for( int ic = 0; ic < FileCount ; ic++ ){
			if( m_FilesData.get(ic).m_Folder ){
				FolContainsFolder = true;
				break;
			}
		}

		for( int i = 0 ; i < FileCount ; i++ ){

			if( m_FilesData.get(i).m_Folder ){
				long ModMB = m_FilesData.get(i).m_fileSize;
				if( ModMB == -1L ){
					strFileSize = "---";
				}else {
					strFileSize = "FilesCount:" + String.valueOf( ModMB );
				}
			}else {
				double ModMB = m_FilesData.get(i).m_fileSize;
				// Decimal units, rounded half up by %.0f: 2,500,000 bytes gives "3 MB", 1,500
				// gives "2 KB", and exactly 1,000 stays "1000 B".
				if( ModMB > 1000000.0 ){
					strFileSize = String.format("%.0f MB",ModMB/1000000.0 );
				}else if( ModMB > 1000.0 ){
					strFileSize = String.format("%.0f KB",ModMB/1000.0 );
				}else{
					strFileSize = String.format("%d B",(int)ModMB );
				}
			}

			if( m_FilesData.get(i).m_OtherComment.compareTo("") != 0 ){
				strFileSize = strFileSize + "  " + m_FilesData.get(i).m_OtherComment;
			}


			String strDate =sdformat.format( new Date(m_FilesData.get(i).m_lLastDate) );//ファイル最終更新日
			String strContents = String.format("%s,%s,%s", m_FilesData.get(i).m_strFileName ,strFileSize,strDate );
			// The sort string keeps the raw byte count and millisecond timestamp in place of the
			// formatted text, so those columns can sort numerically.
			String strContentsSort = String.format("%s,%d,%d", m_FilesData.get(i).m_strFileName ,m_FilesData.get(i).m_fileSize,m_FilesData.get(i).m_lLastDate  );

			GridViewRaku.GridOnelineField gridFols;
			if( ! FolContainsFolder ) {
				gridFols = new GridViewRaku.GridOnelineField(strContents, strContentsSort, 3);
			}else{
				if( m_FilesData.get(i).m_Folder ){
					gridFols = new GridViewRaku.GridOnelineField(strContents + ",F", strContentsSort + ",F", 4);
				}else{
					gridFols = new GridViewRaku.GridOnelineField(strContents + ",", strContentsSort + ",", 4);
				}
			}
			gridViewRakuinIt.AddStringData( gridFols );
		}
		gridViewRakuinIt.LayoutAfterToGoGrid( null );
		gridViewRakuinIt.notifyDataSetChanged();

	}

	/**
	 * An empty hook, called from the constructor after the defaults are set.
	 */
	public void ConstractBreak_Setup() {
	}
	/**
	 * An empty hook, called at the end of GetUseModeFileList with the finished list.
	 */
	public void GetUseModeFileListOverlide( ArrayList<FileDataInfo> Array ){
	}

	@Override
	protected void OnLayoutInitialAfter() {
		// Draws the grid once the base layout is ready; if no scan has run yet, the null list is
		// caught and logged in GridDispStart.
		GridDispStart();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		{
			// Runs on every layout pass, after the superclass has positioned the children.
			LayoutAutoResizeing();
		}
	}

}
