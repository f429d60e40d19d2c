/*
 * Turns one circle record from a binary DAT stream into fields and range-checks them. setData
 * pulls thirteen values from a DataInputStream in a fixed order, each through a private read
 * method that stores one field and records an error code on an IOException. cheakData then
 * validates the style, color and line-width fields against the class constants through private
 * check methods. Both entry points combine their per-field results into one boolean, pass it to
 * setSccessFlg in CDataObject and return it, so the stored flag reflects whichever ran last.
 * Public getters and setters expose the fields.
 */
package jp.co.dalvalio.pp.pdf.mid.dat;

import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.mid.CDataObject;

public class CDatFileV100DataCircle extends CDataObject {

	/**
	 * Passed to the base class in the constructor; 3 is the object ID this record type carries.
	 */
	public static final byte ObjectID = 3;

	/**
	 * Accepted line-style codes; chackLineStyle allows exactly 0 through 5, and any other byte
	 * fails with error 21501.
	 */
	public static final byte bCIRCLELINESTYLE_NON = 0;
	public static final byte bCIRCLELINESTYLE_DEFAULT = 1;
	public static final byte bCIRCLELINESTYLE_DOTLONG = 2;
	public static final byte bCIRCLELINESTYLE_DOTSHORT = 3;
	public static final byte bCIRCLELINESTYLE_DOTONEDASH = 4;
	public static final byte bCIRCLELINESTYLE_DOTTWODASH = 5;

	/**
	 * Inclusive bounds for each line color channel. setData reads channels with readUnsignedByte,
	 * so values from the stream are always 0 to 255; these bounds only reject values stored
	 * through the setters.
	 */
	public static final short sCIRCLELINECOLORR_MIN = 0;
	public static final short sCIRCLELINECOLORR_MAX = 255;
	public static final short sCIRCLELINECOLORG_MIN = 0;
	public static final short sCIRCLELINECOLORG_MAX = 255;
	public static final short sCIRCLELINECOLORB_MIN = 0;
	public static final short sCIRCLELINECOLORB_MAX = 255;

	/**
	 * Lower bound for line width; a width of 0 passes and anything below fails with 21521. There
	 * is no upper bound.
	 */
	public static final int iCIRCLELINEWIDTH_MIN = 0;

	/**
	 * Accepted fill-type codes 0 through 7; chackFillType rejects any other byte with 21526.
	 */
	public static final byte bCIRCLEFILLSTYLE_NON = 0;
	public static final byte bCIRCLEFILLSTYLE_100 = 1;
	public static final byte bCIRCLEFILLSTYLE_5 = 2;
	public static final byte bCIRCLEFILLSTYLE_10 = 3;
	public static final byte bCIRCLEFILLSTYLE_20 = 4;
	public static final byte bCIRCLEFILLSTYLE_40 = 5;
	public static final byte bCIRCLEFILLSTYLE_60 = 6;
	public static final byte bCIRCLEFILLSTYLE_80 = 7;

	/**
	 * Inclusive 0 to 255 bounds for the fill channels, used the same way as the line color bounds.
	 */
	public static final short sCIRCLEFILLCOLORR_MIN = 0;
	public static final short sCIRCLEFILLCOLORR_MAX = 255;
	public static final short sCIRCLEFILLCOLORG_MIN = 0;
	public static final short sCIRCLEFILLCOLORG_MAX = 255;
	public static final short sCIRCLEFILLCOLORB_MIN = 0;
	public static final short sCIRCLEFILLCOLORB_MAX = 255;

	/**
	 * Holds the signed byte read from the stream, so a stored byte 0x80 comes back as -128 and
	 * fails chackLineStyle.
	 */
	private byte m_bCircleLineStyle;

	/**
	 * Kept as a short so 0 to 255 fits as a positive number; a stream byte 0xC8 becomes 200 here,
	 * where a Java byte would hold -56.
	 */
	private short m_sCircleLineColorR;

	private short m_sCircleLineColorG;

	private short m_sCircleLineColorB;

	/**
	 * A double that setData fills from a four-byte int, so a value read from the stream is always
	 * whole; only setCircleLineWidth can store a fraction.
	 */
	private double m_dCircleLineWidth;

	private byte m_bCircleFillType;

	private short m_sCircleFillColorR;

	private short m_sCircleFillColorG;

	private short m_sCircleFillColorB;

	/**
	 * Center and radius fields are filled from four-byte ints like the width, and cheakData does
	 * not range-check any of them.
	 */
	private double m_dCircleCenterPosX;

	private double m_dCircleCenterPosY;

	private double m_dCircleRadiusWidth;

	private double m_dCircleRadiusHight;

	/**
	 * Records ObjectID in the base class before any data is read, so the object carries its type
	 * ID even if setData later fails.
	 */
	public CDatFileV100DataCircle(CPPSysMgr ppsysmgr) {
		super(ppsysmgr);
		super.setObjectID(ObjectID);
	}

	/**
	 * Reads the record's 28 bytes in this order: line style (1), line R, G, B (1 each), line width
	 * (4), fill type (1), fill R, G, B (1 each), then center X, center Y, radius width and radius
	 * height (4 each). Multi-byte ints are big-endian, as DataInputStream defines. Returns true
	 * only when every read succeeded; values are not range-checked here.
	 */
	@Override
	public boolean setData(DataInputStream datfiledata) {

		boolean bOutPutPossibleFlg = true;

		// A null stream records 20002 and returns before setSccessFlg is reached, so the stored
		// success flag keeps its earlier value.
		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"setData"});
			return false;
		}

		// A failed read only clears the flag, and the following reads still run. On a stream that
		// ends after 10 bytes, the fill G read and every read after it fail, each recording its
		// own error code, while their fields keep their earlier or default values.
		try {

			// The order of these calls is the byte layout of the record; moving one would shift
			// the bytes every later field receives.
			if(!readLineStyle(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

			if(!readLineColorR(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

			if(!readLineColorG(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

			if(!readLineColorB(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

			if(!readLineWidth(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

			if(!readFillType(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

			if(!readFillColorR(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

			if(!readFillColorG(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

			if(!readFillColorB(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

			if(!readCenterPosX(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

			if(!readCenterPosY(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

			if(!readRadiusWidth(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

			if(!readRadiusHight(datfiledata)){
				bOutPutPossibleFlg =  false;
			}

	        // Stores the combined read result in the base class; cheakData later overwrites the
	        // same flag with its own result.
	        setSccessFlg(bOutPutPossibleFlg);
	        // Logs each value at level 5 after reading, including fields whose read failed, which
	        // then show their earlier or default value.
	        logout("Set Data in DAT file object of circle : LineStyle   = " + this.getCircleLineStyle(), (byte)5, new String[] {this.getClass().getName(),
			"setData"});
	        logout("Set Data in DAT file object of circle : LineColorR  = " + this.getCircleLineColorR(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : LineColorG  = " + this.getCircleLineColorG(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : LineColorB  = " + this.getCircleLineColorB(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : LineWidth   = " + this.getCircleLineWidth(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : FillType    = " + this.getCircleFillType(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : FillColorR  = " + this.getCircleFillColorR(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : FillColorG  = " + this.getCircleFillColorG(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : FillColorB  = " + this.getCircleFillColorB(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : CenterPosX  = " + this.getCircleCenterPosX(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : CenterPosY  = " + this.getCircleCenterPosY(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : RadiusWidth = " + this.getCircleRadiusWidth(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : RadiusHight = " + this.getCircleRadiusHight(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : LineStyle   = " + this.getCircleLineStyle(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : LineStyle   = " + this.getCircleLineStyle(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});
	        logout("Set Data in DAT file object of circle : LineStyle   = " + this.getCircleLineStyle(), (byte)5, new String[] {this.getClass().getName(),
    		"setData"});

			return bOutPutPossibleFlg;
			
		} catch (Exception e) {
			// Any other exception raised while reading or logging is recorded together with the
			// exception and turns into a false result.
			setErrContents(e,new String[] {this.getClass().getName(),
					"setData"});
			return false;
		}


	}

	/**
	 * Validates whatever the fields hold now, whether setData filled them or setters changed them
	 * afterward. Every check runs even after one fails, so each bad field records its own error
	 * code. The result goes to setSccessFlg and replaces the flag setData stored.
	 */
	@Override
	public boolean cheakData() {

		boolean bOutPutPossibleFlg = true;

		if(!chackLineStyle(this.getCircleLineStyle())){
			bOutPutPossibleFlg =false;
		}

		if(!chackLineColorR(this.getCircleLineColorR())){
			bOutPutPossibleFlg =false;
		}

		if(!chackLineColorG(this.getCircleLineColorG())){
			bOutPutPossibleFlg =false;
		}

		if(!chackLineColorB(this.getCircleLineColorB())){
			bOutPutPossibleFlg =false;
		}

		// A width read from the int 0xFFFFFFFF is -1.0 and fails here with 21521, while 0 passes.
		if(!chackLineWidth(this.getCircleLineWidth())){
			bOutPutPossibleFlg =false;
		}

		if(!chackFillType(this.getCircleFillType())){
			bOutPutPossibleFlg =false;
		}

		if(!chackFillColorR(this.getCircleFillColorR())){
			bOutPutPossibleFlg =false;
		}

		if(!chackFillColorG(this.getCircleFillColorG())){
			bOutPutPossibleFlg =false;
		}

		if(!chackFillColorB(this.getCircleFillColorB())){
			bOutPutPossibleFlg =false;
		}

        setSccessFlg(bOutPutPossibleFlg);
		
		return bOutPutPossibleFlg;
	}

	/**
	 * Each read method follows one pattern: a null stream gives 20002, an IOException (including
	 * EOFException at end of stream) records the method's own code with the exception, and success
	 * stores the value. Read codes step by 5 from 21500 in field order; the matching check codes
	 * are the read code plus 1 for a single or lower-bound failure and plus 2 for exceeding the
	 * maximum.
	 */
	private boolean readLineStyle(DataInputStream datfiledata){
		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readLineStyle"});
		    return false;
		}
		try {
			// readByte is signed, giving -128 to 127; whether the code is valid is decided later
			// by chackLineStyle.
			m_bCircleLineStyle = datfiledata.readByte();
		} catch (IOException e) {
			setErrContents(21500,e,new String[] {this.getClass().getName(),
					"readLineStyle"});
			return false;
		}
		return true;
	}

	private boolean readLineColorR(DataInputStream datfiledata){

		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readLineColorR"});
			return false;
		}

		try {
			// readUnsignedByte returns an int from 0 to 255, so the short cast never changes the
			// value.
			m_sCircleLineColorR = (short) datfiledata.readUnsignedByte();
		} catch (IOException e) {
			setErrContents(21505,e,new String[] {this.getClass().getName(),
					"readLineColorR"});
			return false;
		}
		return true;
	}

	private boolean readLineColorG(DataInputStream datfiledata){

		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readLineColorG"});
			return false;
		}

		try {
			m_sCircleLineColorG = (short) datfiledata.readUnsignedByte();
		} catch (IOException e) {
			setErrContents(21510,e,new String[] {this.getClass().getName(),
					"readLineColorG"});
			return false;
		}
		return true;
	}

	private boolean readLineColorB(DataInputStream datfiledata){

		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readLineColorB"});
			return false;
		}

		try {
			m_sCircleLineColorB = (short) datfiledata.readUnsignedByte();
		} catch (IOException e) {
			setErrContents(21515,e,new String[] {this.getClass().getName(),
					"readLineColorB"});
			return false;
		}
		return true;
	}

	private boolean readLineWidth(DataInputStream datfiledata){

		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readLineWidth"});
			return false;
		}

		try {
			// Reads a four-byte big-endian int and widens it to double; bytes 00 00 01 2C give
			// 300.0.
			m_dCircleLineWidth = datfiledata.readInt();
		} catch (IOException e) {
			setErrContents(21520,e,new String[] {this.getClass().getName(),
					"readLineWidth"});
			return false;
		}
		return true;
	}

	private boolean readFillType(DataInputStream datfiledata){

		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readFillType"});
			return false;
		}

		try {
			// Signed like the line style; the allowed codes are checked by chackFillType.
			m_bCircleFillType = datfiledata.readByte();
		} catch (IOException e) {
			setErrContents(21525,e,new String[] {this.getClass().getName(),
					"readFillType"});
			return false;
		}
		return true;
	}

	private boolean readFillColorR(DataInputStream datfiledata){

		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readFillColorR"});
			return false;
		}

		try {
			m_sCircleFillColorR = (short) datfiledata.readUnsignedByte();
		} catch (IOException e) {
			setErrContents(21530,e,new String[] {this.getClass().getName(),
					"readFillColorR"});
			return false;
		}
		return true;
	}

	private boolean readFillColorG(DataInputStream datfiledata){

		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readFillColorG"});
			return false;
		}

		try {
			m_sCircleFillColorG = (short) datfiledata.readUnsignedByte();
		} catch (IOException e) {
			setErrContents(21535,e,new String[] {this.getClass().getName(),
					"readFillColorG"});
			return false;
		}
		return true;
	}

	private boolean readFillColorB(DataInputStream datfiledata){

		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readFillColorB"});
			return false;
		}

		try {
			m_sCircleFillColorB = (short) datfiledata.readUnsignedByte();
		} catch (IOException e) {
			setErrContents(21540,e,new String[] {this.getClass().getName(),
					"readFillColorB"});
			return false;
		}
		return true;
	}

	private boolean readCenterPosX(DataInputStream datfiledata){

		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readCenterPosX"});
			return false;
		}

		try {
			// The position is a signed int, so negative coordinates are stored as read; bytes FF
			// FF FF F6 give -10.0.
			m_dCircleCenterPosX = datfiledata.readInt();
		} catch (IOException e) {
			setErrContents(21545,e,new String[] {this.getClass().getName(),
					"readCenterPosX"});
			return false;
		}
		return true;
	}

	private boolean readCenterPosY(DataInputStream datfiledata){

		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readCenterPosY"});
			return false;
		}

		try {
			m_dCircleCenterPosY = datfiledata.readInt();
		} catch (IOException e) {
			setErrContents(21550,e,new String[] {this.getClass().getName(),
					"readCenterPosY"});
			return false;
		}
		return true;
	}

	private boolean readRadiusWidth(DataInputStream datfiledata){

		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readRadiusWidth"});
			return false;
		}

		try {
			// Width and height radii are read separately; nothing here requires them to be equal
			// or positive.
			m_dCircleRadiusWidth = datfiledata.readInt();
		} catch (IOException e) {
			setErrContents(21555,e,new String[] {this.getClass().getName(),
					"readRadiusWidth"});
			return false;
		}
		return true;
	}

	private boolean readRadiusHight(DataInputStream datfiledata){

		if (datfiledata == null) {
			setErrContents(20002,new String[] {this.getClass().getName(),
					"readRadiusHight"});
			return false;
		}

		try {
			m_dCircleRadiusHight = datfiledata.readInt();
		} catch (IOException e) {
			setErrContents(21560,e,new String[] {this.getClass().getName(),
					"readRadiusHight"});
			return false;
		}
		return true;
	}

	/**
	 * The six accepted codes fall through to true; the default branch records 21501.
	 */
	private boolean chackLineStyle(byte bLineStyle){
		switch(bLineStyle){
		case bCIRCLELINESTYLE_NON :
		case bCIRCLELINESTYLE_DEFAULT :
		case bCIRCLELINESTYLE_DOTLONG :
		case bCIRCLELINESTYLE_DOTSHORT :
		case bCIRCLELINESTYLE_DOTONEDASH :
		case bCIRCLELINESTYLE_DOTTWODASH :
			return true;
		default:
			setErrContents(21501,new String[] {this.getClass().getName(),
					"chackLineStyle"});
			return false;
		}

	}

	/**
	 * Below the minimum records 21506 and above the maximum records 21507; after
	 * setCircleLineColorR((short)300) this returns false with 21507, while -1 gives 21506.
	 */
	private boolean chackLineColorR(short sLineColorR){

		if(sLineColorR < sCIRCLELINECOLORR_MIN){
			setErrContents(21506,new String[] {this.getClass().getName(),
					"chackLineColorR"});
			return false;
		}else if(sLineColorR > sCIRCLELINECOLORR_MAX){
			setErrContents(21507,new String[] {this.getClass().getName(),
					"chackLineColorR"});
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Same shape as the red check, with codes 21511 for below and 21512 for above.
	 */
	private boolean chackLineColorG(short sLineColorG){

		if(sLineColorG < sCIRCLELINECOLORG_MIN){
			setErrContents(21511,new String[] {this.getClass().getName(),
					"chackLineColorG"});
			return false;
		}else if(sLineColorG > sCIRCLELINECOLORG_MAX){
			setErrContents(21512,new String[] {this.getClass().getName(),
					"chackLineColorG"});
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Same shape again, with codes 21516 for below and 21517 for above.
	 */
	private boolean chackLineColorB(short sLineColorB){

		if(sLineColorB < sCIRCLELINECOLORB_MIN){
			setErrContents(21516,new String[] {this.getClass().getName(),
					"chackLineColorB"});
			return false;
		}else if(sLineColorB > sCIRCLELINECOLORB_MAX){
			setErrContents(21517,new String[] {this.getClass().getName(),
					"chackLineColorB"});
			return false;
		}else{
			return true;
		}
	}

	/**
	 * The int bound is widened to double for the comparison, so fractional widths such as 0.5
	 * pass.
	 */
	private boolean chackLineWidth(double dWidth){

		if(dWidth < iCIRCLELINEWIDTH_MIN){
			setErrContents(21521,new String[] {this.getClass().getName(),
					"chackLineWidth"});
			return false;
		}
		return true;
	}

		/**
		 * A stored 8, or any code outside 0 to 7, reaches the default branch and records 21526.
		 */
		private boolean chackFillType(byte bFillStyle){
			switch(bFillStyle){
			case bCIRCLEFILLSTYLE_NON :
			case bCIRCLEFILLSTYLE_100 :
			case bCIRCLEFILLSTYLE_5 :
			case bCIRCLEFILLSTYLE_10 :
			case bCIRCLEFILLSTYLE_20 :
			case bCIRCLEFILLSTYLE_40 :
			case bCIRCLEFILLSTYLE_60 :
			case bCIRCLEFILLSTYLE_80 :
				return true;
			default:
				setErrContents(21526,new String[] {this.getClass().getName(),
						"chackFillType"});
				return false;
			}

		}

		/**
		 * Fill red below 0 records 21531, above 255 records 21532.
		 */
		private boolean chackFillColorR(short FillColorR){

			if(FillColorR < sCIRCLEFILLCOLORR_MIN){
				setErrContents(21531,new String[] {this.getClass().getName(),
						"chackFillColorR"});
				return false;
			}else if(FillColorR > sCIRCLEFILLCOLORR_MAX){
				setErrContents(21532,new String[] {this.getClass().getName(),
						"chackFillColorR"});
				return false;
			}else{
				return true;
			}
		}

		/**
		 * Fill green uses 21536 for below and 21537 for above.
		 */
		private boolean chackFillColorG(short FillColorG){

			if(FillColorG < sCIRCLEFILLCOLORG_MIN){
				setErrContents(21536,new String[] {this.getClass().getName(),
						"chackFillColorG"});
				return false;
			}else if(FillColorG > sCIRCLEFILLCOLORG_MAX){
				setErrContents(21537,new String[] {this.getClass().getName(),
						"chackFillColorG"});
				return false;
			}else{
				return true;
			}
		}

		/**
		 * Fill blue uses 21541 for below and 21542 for above.
		 */
		private boolean chackFillColorB(short FillColorB){

			if(FillColorB < sCIRCLEFILLCOLORB_MIN){
				setErrContents(21541,new String[] {this.getClass().getName(),
						"chackFillColorB"});
				return false;
			}else if(FillColorB > sCIRCLEFILLCOLORB_MAX){
				setErrContents(21542,new String[] {this.getClass().getName(),
						"chackFillColorB"});
				return false;
			}else{
				return true;
			}
		}


	/**
	 * Accessors read and write the fields directly with no validation; cheakData must be called to
	 * apply the range rules to values set here.
	 */
	public byte getCircleLineStyle() {
		return m_bCircleLineStyle;
	}

	public void setCircleLineStyle(byte mBCircleLineStyle) {
		m_bCircleLineStyle = mBCircleLineStyle;
	}

	public short getCircleLineColorR() {
		return m_sCircleLineColorR;
	}

	public void setCircleLineColorR(short mSCircleLineColorR) {
		m_sCircleLineColorR = mSCircleLineColorR;
	}

	public short getCircleLineColorG() {
		return m_sCircleLineColorG;
	}

	public void setCircleLineColorG(short mSCircleLineColorG) {
		m_sCircleLineColorG = mSCircleLineColorG;
	}

	public short getCircleLineColorB() {
		return m_sCircleLineColorB;
	}

	public void setCircleLineColorB(short mSCircleLineColorB) {
		m_sCircleLineColorB = mSCircleLineColorB;
	}

	public double getCircleLineWidth() {
		return m_dCircleLineWidth;
	}

	/**
	 * Accepts any double, including fractions the stream format cannot produce.
	 */
	public void setCircleLineWidth(double mDCircleLineWidth) {
		m_dCircleLineWidth = mDCircleLineWidth;
	}

	public byte getCircleFillType() {
		return m_bCircleFillType;
	}

	public void setCircleFillType(byte mBCircleFillType) {
		m_bCircleFillType = mBCircleFillType;
	}

	public short getCircleFillColorR() {
		return m_sCircleFillColorR;
	}

	public void setCircleFillColorR(short mSCircleFillColorR) {
		m_sCircleFillColorR = mSCircleFillColorR;
	}

	public short getCircleFillColorG() {
		return m_sCircleFillColorG;
	}

	public void setCircleFillColorG(short mSCircleFillColorG) {
		m_sCircleFillColorG = mSCircleFillColorG;
	}

	public short getCircleFillColorB() {
		return m_sCircleFillColorB;
	}

	public void setCircleFillColorB(short mSCircleFillColorB) {
		m_sCircleFillColorB = mSCircleFillColorB;
	}

	public double getCircleCenterPosX() {
		return m_dCircleCenterPosX;
	}

	public void setCircleCenterPosX(double mDCircleCenterPosX) {
		m_dCircleCenterPosX = mDCircleCenterPosX;
	}

	public double getCircleCenterPosY() {
		return m_dCircleCenterPosY;
	}

	public void setCircleCenterPosY(double mDCircleCenterPosY) {
		m_dCircleCenterPosY = mDCircleCenterPosY;
	}

	/**
	 * Radius getters return the stored values unchanged; values that came from the stream are
	 * whole numbers.
	 */
	public double getCircleRadiusWidth() {
		return m_dCircleRadiusWidth;
	}

	public void setCircleRadiusWidth(double mDCircleRadiusWidth) {
		m_dCircleRadiusWidth = mDCircleRadiusWidth;
	}

	public double getCircleRadiusHight() {
		return m_dCircleRadiusHight;
	}

	public void setCircleRadiusHight(double mDCircleRadiusHeight) {
		m_dCircleRadiusHight = mDCircleRadiusHeight;
	}
}
