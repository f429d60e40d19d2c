package jp.co.dalvalio.pp.print;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class CDownloadImageFile {
	/**
	 * Each download allocates a new read buffer of this many bytes.
	 */
	private static final int DOWNLOAD_BUFFER_SIZE= 10240000;
	/**
	 * Each thread has its own URL-to-local-path map, so threads never see each other's downloads;
	 * no code here removes entries.
	 */
	private static ThreadLocal imageFilePath = new ThreadLocal(){
		synchronized protected Object initialValue(){
			return new HashMap();
		}
	};
	
	// ダウンロードした画像ファイルを取得する。
	// 	szURLOfImageFile URL(http://,https://)
	// 	szWorkFolder 	Open状態のワークフォルダ
	// 返値：ダウンロードファイルの格納フォルダ＋ファイル名。
	public String getImageFilePath(String szURLOfImageFile,String szWorkFolder){

		
		if( szURLOfImageFile == null || szURLOfImageFile.length()<= 0 ){
			return "";	// 不当な入力データ
		}
		if( szWorkFolder == null || szWorkFolder.length()<= 0 ){
			return "";	// 不当な入力データ
		}
		
		// A cache hit returns the earlier path without checking that the file still exists.
		HashMap imagepath = (HashMap)imageFilePath.get();
		String szFilePath = (String)imagepath.get(szURLOfImageFile);
		if( szFilePath != null && szFilePath.length() >0 ){
			return szFilePath;
		}

		int				iTimeout		 =30;
		InputStream in								= null;
			
			try{
				// URLs are matched only by an exact lowercase prefix at position 0; any other
				// scheme leaves in null, and the method returns "".
				if( szURLOfImageFile.indexOf("http://") == 0 ){

			 		URL urlTargetData = new URL( szURLOfImageFile) ;
					HttpURLConnection conn = (HttpURLConnection) urlTargetData.openConnection();
					conn.setDefaultUseCaches( false );
					conn.setUseCaches( false );
					// Only a read timeout of 30 seconds is set; the connect timeout is left at its
					// default.
					conn.setReadTimeout( (int)iTimeout * 1000 );
					conn.connect();
					in = conn.getInputStream();
				}
				if( szURLOfImageFile.indexOf("https://") == 0 ){

			 		URL urlTargetData = new URL( szURLOfImageFile) ;
					HttpsURLConnection sllConn = (HttpsURLConnection) urlTargetData.openConnection();
					sllConn.setDefaultUseCaches( false );
					sllConn.setUseCaches( false );
					sllConn.setReadTimeout( (int)iTimeout * 1000 );
					sllConn.connect();
					in = sllConn.getInputStream();
				}

				if( in == null ){
					return "";
				}

				// If the folder does not exist this returns "", and opening "" as a file then
				// throws, which the catch below turns into "".
				String szLocalFilePath = createLocalImageFileName(szWorkFolder);
				
				
				FileOutputStream out = new FileOutputStream(szLocalFilePath,false);
				byte byDownLoadData[] = new byte[DOWNLOAD_BUFFER_SIZE];
				int ret = 0;
				// Reads run until read returns -1 (or 0), and each chunk is written out at its
				// actual length.
				while (true) {
					ret = in.read(byDownLoadData);
					if (ret <= 0) {
						break;
					}
					out.write(byDownLoadData, 0, ret);
				}

				out.close();
				in.close();
				
				// The URL is recorded only after the whole file is written and both streams are
				// closed.
				imagepath.put(szURLOfImageFile, szLocalFilePath);
				return szLocalFilePath;
				
			}catch( Exception e ){
				e.printStackTrace();
				System.out.println("ERROR Download:"+szURLOfImageFile);
			}
			return "";
	}
	
	/**
	 * Returns the recorded local paths in the map's key-set order, or null (not an empty list)
	 * when this thread has recorded nothing.
	 */
	public ArrayList getImageFilePaths(){
		HashMap imagepath = (HashMap)imageFilePath.get();
		if( imagepath != null && imagepath.size() > 0 ){
			Set keys = imagepath.keySet();
			String[] szKeys = new String[keys.size()];
			int ivalcounrt = 0;
			for (Iterator userIter = keys.iterator(); userIter.hasNext();) {
				String szValue = (String) userIter.next();
				szKeys[ivalcounrt] = szValue;
				ivalcounrt++;
			}
			
			ArrayList filePaths = new ArrayList();
			for( int i = 0 ; i < szKeys.length ; i++ ){
				filePaths.add(imagepath.get(szKeys[i]));
			}
			return filePaths;
			
		}
		return null;
	}
	
	// ローカル実フォルダ上のファイルパスを生成し、
	// 	ファイルの存否を確認する。
	private String createLocalImageFileName(String szWorkFolder){
		
		
		
		if( szWorkFolder == null || szWorkFolder.length() <= 0 ){
			return "";
		}
		String szLocalFilePath = "";
		//仮想（相対パス用）ワークフォルダに「\」を使用する場合
		//	実仮想パス用ワークフォルダの「/」に変換する。
		szLocalFilePath = szWorkFolder.replace('\\','/');
		// The work folder must already exist; slashes are normalised to '/' before the check.
		File file = new File( szLocalFilePath );
		if(!file.exists()){
			return "";
		}
		
		String szFileName = createImageFileName();
		// A '/' separator is added unless the folder string already ends in '/'.
		if(szWorkFolder.charAt(szWorkFolder.length()-1)=='/'){
			szLocalFilePath = szLocalFilePath + szFileName;
		}else{
			szLocalFilePath = szLocalFilePath +"/"+ szFileName;
		}
		file = new File( szLocalFilePath );
		// On a name clash a single random digit from 0 to 9 is appended, and the new name is not
		// checked again.
		if(file.exists()){
			Random rdm = new Random();
			szLocalFilePath = szLocalFilePath + rdm.nextInt(10);
		}
		return szLocalFilePath;
	}
	
	// ローカルファイル名を生成する。
	// ファイル名は、a～f,0~9の文字列で、他の予約文字は含まない。
	private String createImageFileName(){
		long lNowTime = 0;
		long lRdNum = 0;
		try {
			// The name is the hex of the current millis plus a non-negative random long. If the
			// sum overflows, toHexString treats it as unsigned, so the name still holds only 0–9
			// and a–f.
			lNowTime = System.currentTimeMillis();
			Random rdm = new Random();
			lRdNum = rdm.nextLong();
			if(lRdNum<0){
				lRdNum = lRdNum * -1;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return Long.toHexString(lNowTime+lRdNum);
	}
}
