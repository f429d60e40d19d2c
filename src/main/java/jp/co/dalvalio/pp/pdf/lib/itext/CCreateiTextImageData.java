package jp.co.dalvalio.pp.pdf.lib.itext;

import java.io.File;
import java.net.URL;

import jp.co.dalvalio.pp.pdf.COperationCalculate;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.lib.CSuperImage;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataImage;

/**
 * 　中間体IMAGEデータのしょり
 */
class CCreateiTextImageData extends CSuperImage {

	/** 画像ファイルのパス */
	private String			m_szImageFilePath;
	
	/** 画像幅 Point*/
	private double			m_dImageSizeWidth;

	/** 画像高さ Point*/
	private double			m_dImageSizeHight;

	/** 画像位置X 座標（LT座標）Point*/
	private double			m_dImageLTPosX;

	/** 画像位置Y 座標（LT座標）Point*/
	private double			m_dImageLTPosY;

	/** 画像位置X 座標（LB座標）Point*/
	private double			m_dImageLBPosX;

	/** 画像位置Y 座標（LB座標）Point*/
	private double			m_dImageLBPosY;

	/** 画像ObjectID */
	public static final int		m_iObjectID = 6;
	
	/** コンストラクタ説明
	 * @param clsPPSysMgr 
	 */
	public CCreateiTextImageData(CPPSysMgr clsPPSysMgr) {
		// Registers this object with ID 6 (m_iObjectID) in the superclass, together with the
		// system manager.
		super(m_iObjectID, clsPPSysMgr);
	}

	/** calcDatFileV100Image(
					CDatFileV100DataImage	clsImageData,
					double					dPageSizeX,
					double					dPageSizeY)
	 *   抽出した画像オブジェクトデータをiTEXTように変換する
	 *   
	 * @param clsImageData 	//画像オブジェクトデータ
	 * @param dPageSizeX	//ページサイズX
	 * @param dPageSizeY	//ページサイズY
	 * @return true:OK/false:NG
	 */
	public boolean calcDatFileV100Image(
			CDatFileV100DataImage	clsImageData,
			double					dPageSizeX,
			double					dPageSizeY)
	{
		//パラメータチェック
		if(clsImageData == null ||
				!clsImageData.getSccessFlg() ||
				dPageSizeX == 0 ||
				dPageSizeY == 0 ){
			// Same guard as the other objects: null data, a false success flag or a zero page size
			// return false with no field changed.
			return false;
		}
		
		// LBPosX copies LTPosX, so LT must be set first. LBPosY is built from the raw data values
		// and dPageSizeY, not from the converted fields, so the page height must be in the raw
		// unit. For example, a page of 16838, a position of 1440 and a height of 2880 give 12518
		// before the conversion to points.
		try{

			//画像ファイルのパス
			setM_szImageFilePath(
					chgImageFilePathDatV100(
							clsImageData.getImageFilePath() ));

			//画像幅 Point
			setm_dImageSizeWidth(
					chgImagSizeWidthDatV100(
							clsImageData.getImageSizeWidth()));
			
			//画像高さ Point
			setm_dImageSizeHight(
					chgImagSizeWidthDatV100(
							clsImageData.getImageSizeHight()));
			
			//画像位置X 座標（LT座標）Point
			setm_dImageLTPosX(
					chgImagePosXDatV100(
							clsImageData.getImagePosX()));
			
			//画像位置Y 座標（左上座標）Point
			setm_dImageLTPosY(
					chgImagePosYDatV100(
							clsImageData.getImagePosY(),
							dPageSizeY));

			//画像位置X 座標（LB座標）Point
			//LBPosXはLTPosXと同じ
			setm_dImageLBPosX(getm_dImageLTPosX());


			//画像位置Y 座標（LB座標）Point
			//LBPosYはdPageSizeY - ImagePosY - ImageSizeHight、pointに変換
			setm_dImageLBPosY(calcLBPosY(
					clsImageData.getImagePosY(),
					clsImageData.getImageSizeHight(),
					dPageSizeY)); 

			//[LOG]
			logout("ImageFilePath  = " + getM_szImageFilePath(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Image"});
			logout("ImageSizeWidth = " + getm_dImageSizeWidth(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Image"});
			logout("ImageSizeHight = " + getm_dImageSizeHight(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Image"});
			logout("LTPosX         = " + getm_dImageLTPosX(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Image"});
			logout("LTPosY         = " + getm_dImageLTPosY(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Image"});
			logout("LBPosX         = " + getm_dImageLBPosX(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Image"});
			logout("LBPosY         = " + getm_dImageLBPosY(), (byte) 5,
					new String[]{getClass().getName(), "calcDatFileV100Image"});
			
			//画像ファイルパスチェック
			if(checkFile(getM_szImageFilePath())){
				//なにもしない
			}else if (getModeNotImageFile() != 1){
				//エラー画像にする
				setM_szImageFilePath("");
			}else{
				//エラーロジック
				return false;
			}

		}catch(Exception ex) {
			// Exceptions give false, leaving any fields already set changed.
			ex.printStackTrace();			
			return false;
		}
		
		// Also reached when the file is missing and the mode is not 1. The path is then the empty
		// string.
		return true;
	}

	/**
	 * private double	calcLBPosY(
	 * 					double dImageLTPosY,
	 * 					double dImageSizeHight,
	 * 					double dPaseSizeY)
	 *   Image座標系をPoint基準で変換(MSWORD⇒iText)
	 * @param dImageLTPosY
	 * @param dImageSizeHight
	 * @param dPaseSizeY
	 * @return 左下基準のY座標(Point)
	 */
	private double	calcLBPosY(
			double dImageLTPosY,
			double dImageSizeHight,
			double dPaseSizeY)
	{
		//画像の座標位置(Twips)を、左上基準座標⇒左下基準座標に変換し、ポイント基準に変換
		return COperationCalculate.TwipsToPoint(dPaseSizeY - dImageLTPosY - dImageSizeHight);
	}
	/**
	 * private boolean checkFile(String szImageFilePath)
	 *   画像ファイルの存在チェック
	 * @param szImageFilePath
	 * @return true/false
	 */
	private boolean checkFile(String szImageFilePath)
	{
		logout("[parameter] szImageFilePath = " + szImageFilePath, (byte) 5,
				new String[]{getClass().getName(), "checkFile"});
		File fImageFile = null;
		
		try {
			// A null path makes the File constructor throw NullPointerException, which is caught
			// below and returned as false.
			fImageFile = new File(szImageFilePath);
			//ファイルの存在チェック
			if(	fImageFile.exists() &&
				fImageFile.isFile()) {
				// Both checks are needed: a directory with that name counts as not found.
				return true;
			} else {
				//画像ファイルが見つからない場合のエラー
				logout(Integer.toString(30000), (byte) 2,
						new String[]{getClass().getName(), "checkFile:" + "not found image file"});
				// Code 30000 is logged at level 2 before false is returned.
				return false;
			}
		} catch (Exception e) {
			//画像ファイルが見つからない場合のエラー
			e.printStackTrace();
			return false;
		}					
	}
	
	/** URL getErrImageFileURL()
	 *    エラー時に、出力するイメージファイルを取得
	 * @return エラー画像のURL
	 */
	public URL getErrImageFileURL()
	{
		// The name resolves against this class's package, and the result is null when the resource
		// is absent.
		return CCreateiTextImageData.class.getResource("ErrImage.jpg");
	}

	/**
	 * @return m_szImageFilePath を戻します。
	 */
	public String getM_szImageFilePath() {
		// Can be the empty string after calcDatFileV100Image when the file was missing and the
		// mode is not 1.
		return m_szImageFilePath;
	}
	/**
	 * @param imageFilePath m_szImageFilePath を設定。
	 */
	public void setM_szImageFilePath(String imageFilePath) {
		m_szImageFilePath = imageFilePath;
	}
	/**
	 * @return m_dImageSizeWidth を戻します。
	 */
	public double getm_dImageSizeWidth() {
		return m_dImageSizeWidth;
	}
	/**
	 * @param imageSizeWidth m_dImageSizeWidth を設定。
	 */
	public void setm_dImageSizeWidth(double imageSizeWidth) {
		m_dImageSizeWidth = imageSizeWidth;
	}
	/**
	 * @return m_dImageSizeHight を戻します。
	 */
	public double getm_dImageSizeHight() {
		return m_dImageSizeHight;
	}
	/**
	 * @param imageSizeHeight m_dImageSizeHight を設定。
	 */
	public void setm_dImageSizeHight(double imageSizeHeight) {
		m_dImageSizeHight = imageSizeHeight;
	}
	/**
	 * @return m_dImageLTPosX を戻します。
	 */
	public double getm_dImageLTPosX() {
		return m_dImageLTPosX;
	}
	/**
	 * @param imageLTPosX m_dImageLTPosX を設定。
	 */
	public void setm_dImageLTPosX(double imageLTPosX) {
		m_dImageLTPosX = imageLTPosX;
	}
	/**
	 * @return m_dImageLTPosY を戻します。
	 */
	public double getm_dImageLTPosY() {
		return m_dImageLTPosY;
	}
	/**
	 * @param imageLTPosY m_dImageLTPosY を設定。
	 */
	public void setm_dImageLTPosY(double imageLTPosY) {
		m_dImageLTPosY = imageLTPosY;
	}
	/**
	 * @return m_dImageLBPosX を戻します。
	 */
	public double getm_dImageLBPosX() {
		return m_dImageLBPosX;
	}
	/**
	 * @param imageLBPosX m_dImageLBPosX を設定。
	 */
	public void setm_dImageLBPosX(double imageLBPosX) {
		m_dImageLBPosX = imageLBPosX;
	}
	/**
	 * @return m_dImageLBPosY を戻します。
	 */
	public double getm_dImageLBPosY() {
		return m_dImageLBPosY;
	}
	/**
	 * @param imageLBPosY m_dImageLBPosY を設定。
	 */
	public void setm_dImageLBPosY(double imageLBPosY) {
		m_dImageLBPosY = imageLBPosY;
	}
}
