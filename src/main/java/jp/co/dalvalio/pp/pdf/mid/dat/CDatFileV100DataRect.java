/*
 * Reads one rectangle record from a DAT byte stream, keeps each value in its own field and
 * validates the stored values. setData consumes a fixed 36-byte record through eighteen private
 * read methods in one set order, calls setSccessFlg with the combined result and logs every stored
 * value. cheakData reads nothing from the stream; it runs the private check methods over the
 * fields and calls setSccessFlg again with its own result. If cheakData runs before setData, it
 * checks Java's default zeros. The public getters return the fields exactly as read, whether or
 * not they passed the checks.
 */
package jp.co.dalvalio.pp.pdf.mid.dat;

import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.IPrintProParameter;
import jp.co.dalvalio.pp.pdf.mid.CDataObject;

/**
 * DAT読込時、矩形オブジェクトのデータを保持する場合に使用します。<br>
 * 
 */
public class CDatFileV100DataRect extends CDataObject implements IPrintProParameter
{

	/*
	 * クラス共通定数
	 */
	public static final byte OBJECTID				= 4;
	
	/**
	 * Line style codes 0 to 5. checkLineStyle accepts exactly these six values and rejects any
	 * other byte read for the style. Because they are static final bytes with constant
	 * initializers, they can serve as switch case labels.
	 */
	public final static byte 	bLineStyleNon		= 0;
	public final static byte 	bLineStyleDefault   = 1;
	public final static byte    bLineStyleDotL      = 2;
	public final static byte    bLineStyleDotS      = 3;
	public final static byte	bLineStyleDotDashOne = 4;
	public final static byte	bLineStyleDotDashTwo = 5;
	
	/**
	 * Inclusive bounds for the line color channels, used by the checkLineColor methods. setData
	 * fills the channels with readUnsignedByte, which yields 0 to 255, and nothing else assigns
	 * them. The stored values therefore always lie within these bounds.
	 */
	public final static short	sRectLineColorRMIN	= 0;
	public final static short	sRectLineColorRMAX	= 255;
	public final static short	sRectLineColorGMIN	= 0;
	public final static short	sRectLineColorGMAX	= 255;
	public final static short	sRectLineColorBMIN	= 0;
	public final static short	sRectLineColorBMAX	= 255;
	
	/**
	 * Lower bound for the line width. checkLineWidth rejects only values below it, so 0 passes and
	 * no upper limit applies.
	 */
	public final static int	    iRectLineWidthMIN	= 0;
	
	/**
	 * Fill type codes 0 to 7 accepted by checkLineFillType. Any byte outside this run fails with
	 * code 21026.
	 */
	public final static byte 	bFillColorTypeNone	= 0;		// 塗りつぶし無し
	public final static byte	bFillColorType100	= 1;			// 不透明100
	public final static byte	bFillColorType5		= 2;			// 不透明 5%
	public final static byte	bFillColorType10	= 3;			// 不透明10%
	public final static byte	bFillColorType20	= 4;			// 不透明20%
	public final static byte	bFillColorType40	= 5;			// 不透明40%
	public final static byte	bFillColorType60	= 6;			// 不透明60%
	public final static byte	bFillColorType80	= 7;			// 不透明80%
	
	/**
	 * Inclusive bounds for the fill color channels, used by the checkFillColor methods. Like the
	 * line colors, these fields come from readUnsignedByte and so always fall between 0 and 255.
	 */
	public final static short	sRectFillColorRMIN	= 0;
	public final static short	sRectFillColorRMAX	= 255;
	public final static short	sRectFillColorGMIN	= 0;
	public final static short	sRectFillColorGMAX	= 255;
	public final static short	sRectFillColorBMIN	= 0;
	public final static short	sRectFillColorBMAX	= 255;
	
	/**
	 * The two corner values. The checkKado methods accept the same two numbers, written there as
	 * the literals 0 and 1 rather than these names.
	 */
	public static final short	sRECTKADO_OFF			= 0;	// ON/OFF判定
	public static final short	sRECTKADO_ON			= 1;	// ON/OFF判定
	
	// LineStyle
	private byte 	bRectLineStyle;
	
	// LineColorR
	private short	sRectLineColorR;
	
	// LineColorG
	private short	sRectLineColorG;
	
	// LineColorB
	private short	sRectLineColorB;
	
	// LineWidth
	private double	dRectLineWidth;
	
	// FillType
	private byte 	bRectFillType;
	
	// FillColorR
	private short	sRectFillColorR;
	
	// FillColorG
	private short	sRectFillColorG;
	
	// FillColorB
	private short	sRectFillColorB;
	
	// RectPosX
	private double	dRectPosX;
	
	// RectPosY
	private double	dRectPosY;
	
	// 幅
	private double	dRectWidth;
	
	// 高さ
	private double	dRectHeight;
	
	// 左上の角を丸くするかどうか
	private byte 	bRectKadoLT;
	
	// 右上の角を丸くするかどうか
	private byte 	bRectKadoRT;
	
	// 左下の角を丸くするかどうか
	private byte 	bRectKadoLB;
	
	// 右下の角を丸くするかどうか
	private byte 	bRectKadoRB;
	
	// 角の丸みの半径
	private double	dRectCircleWidth;
	
	/*
	 * コンストラクタ
	 */
	public CDatFileV100DataRect(final CPPSysMgr ppsysmgr)
	{
		// Java requires the super call to come first. setObjectID then tags this object with
		// OBJECTID 4.
		super(ppsysmgr);
		setObjectID(OBJECTID);
	}

	/**
	 * Reads the record in a fixed big-endian layout: style byte, three line color bytes, a
	 * four-byte line width, fill type byte, three fill color bytes, four-byte X, Y, width and
	 * height, four corner bytes, and a four-byte radius. That is 1+3+4+1+3+16+4+4 = 36 bytes.
	 * Reordering any call would shift every later field onto the wrong bytes.
	 */
	@Override
	public boolean setData(DataInputStream mDatfiledata)
	{
		boolean blSuccessFlg;

		// Starts true and is only ever cleared, so one failed read makes the whole result false.
		// The reads after it still run.
		blSuccessFlg = true;

		// 線種
		if(!readLineStyle(mDatfiledata))
		{
			// A failed read does not stop the sequence. Later reads go on consuming bytes from
			// wherever the stream stands, so a failure shows only in the returned flag and the
			// error code passed to setErrContents.
			blSuccessFlg = false;
		}

		// 線の色(R)
		if(!readColorR(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// 線の色(G)
		if(!readColorG(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// 線の色(B)
		if(!readColorB(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// 線の太さ
		if(!readLineWidth(mDatfiledata))
		{
			// The line width arrives as a four-byte int. For example, bytes 00 00 00 03 store 3.0.
			blSuccessFlg = false;
		}

		// 塗りつぶし
		if(!readFillType(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// 内部の色(R)
		if(!readFillColorR(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// 内部の色(G)
		if(!readFillColorG(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// 内部の色(B)
		if(!readFillColorB(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// X座標
		if(!readPosX(mDatfiledata))
		{
			// X, Y, width and height are four ints in a row, taking 16 of the 36 bytes.
			blSuccessFlg = false;
		}

		// Y座標
		if(!readPosY(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// 幅
		if(!readWidth(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// 高さ
		if(!readHeight(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// 左上
		if(!readKadoLT(mDatfiledata))
		{
			// The corner flags follow in the order left-top, right-top, left-bottom, right-bottom.
			// Swapping these calls would attach each byte to the wrong corner.
			blSuccessFlg = false;
		}

		// 右上
		if(!readKadoRT(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// 左下
		if(!readKadoLB(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// 右下
		if(!readKadoRB(mDatfiledata))
		{
			blSuccessFlg = false;
		}

		// 半径
		if(!readCircleWidth(mDatfiledata))
		{
			// The radius is the last four bytes of the record.
			blSuccessFlg = false;
		}

		// The combined read result is passed to setSccessFlg before logging, and every field is
		// then logged whether or not its read succeeded.
		setSccessFlg(blSuccessFlg);

		// Each stored value is logged with the same level argument and the class and method names.
		// A field whose read failed shows whatever it held before, which is zero on a fresh
		// object.
		logout("Set Data in DAT file object of rectangle : LineStyle   = " + getbRectLineStyle(),  (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : LineColorR  = " + getsRectLineColorR(), (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : LineColorG  = " + getsRectLineColorG(), (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : LineColorB  = " + getsRectLineColorB(), (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : LineWidth   = " + getdRectLineWidth(),  (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : FillType    = " + getbRectFillType(),   (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : FillColorR  = " + getsRectFillColorR(), (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : FillColorG  = " + getsRectFillColorG(), (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : FillColorB  = " + getsRectFillColorB(), (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : PosX        = " + getdRectPosX(),       (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : PosY        = " + getdRectPosY(),       (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : Width       = " + getdRectWidth(),      (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : Hight       = " + getdRectHeight(),     (byte) 5, new String[]{this.getClass().getName(), "setData"});
		// The log order puts KadoLB before KadoRT, unlike the read order. Only the message
		// sequence differs; the stored values are unaffected.
		logout("Set Data in DAT file object of rectangle : KadoLT      = " + getbRectKadoLT(),     (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : KadoLB      = " + getbRectKadoLB(),     (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : KadoRT      = " + getbRectKadoRT(),     (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : KadoRB      = " + getbRectKadoRB(),     (byte) 5, new String[]{this.getClass().getName(), "setData"});
		logout("Set Data in DAT file object of rectangle : CircleWidth = " + getdRectCircleWidth(), (byte) 5, new String[]{this.getClass().getName(), "setData"});
			
		// Returns the same flag that was passed to setSccessFlg.
		return blSuccessFlg;
	}

	/**
	 * Validates thirteen stored fields: style, six color channels, line width, fill type and the
	 * four corners. Position, size and radius get no range check here. Every check runs even after
	 * one fails, so each bad field passes its own error code.
	 */
	@Override
	public boolean cheakData()
	{
		// Accumulates like setData: starts true and is only cleared.
		boolean blSuccessFlg = true;

		if(!checkLineStyle(getbRectLineStyle()))
		{
			blSuccessFlg = false;
		}

		if(!checkLineColorR(getsRectLineColorR()))
		{
			blSuccessFlg = false;
		}

		if(!checkLineColorG(getsRectLineColorG()))
		{
			blSuccessFlg = false;
		}

		if(!checkLineColorB(getsRectLineColorB()))
		{
			blSuccessFlg = false;
		}

		// The width is a double compared against an int bound, so the bound is widened to 0.0
		// before comparing.
		if(!checkLineWidth(getdRectLineWidth()))
		{
			blSuccessFlg = false;
		}

		if(!checkLineFillType(getbRectFillType()))
		{
			blSuccessFlg = false;
		}

		if(!checkFillColorR(getsRectFillColorR()))
		{
			blSuccessFlg = false;
		}

		if(!checkFillColorG(getsRectFillColorG()))
		{
			blSuccessFlg = false;
		}

		if(!checkFillColorB(getsRectFillColorB()))
		{
			blSuccessFlg = false;
		}

		// Each corner is checked separately, so a record with two bad corners passes two distinct
		// codes, for example 21066 and 21081.
		if(!checkKadoLT(getbRectKadoLT()))
		{
			blSuccessFlg = false;
		}

		if(!checkKadoRT(getbRectKadoRT()))
		{
			blSuccessFlg = false;
		}

		if(!checkKadoLB(getbRectKadoLB()))
		{
			blSuccessFlg = false;
		}

		if(!checkKadoRB(getbRectKadoRB()))
		{
			blSuccessFlg = false;
		}

		// Calls setSccessFlg with this pass's result after the one setData passed earlier.
		setSccessFlg(blSuccessFlg);
		
		return blSuccessFlg;
	}

	/*******************************************
	 * 線種を読み込みます。
	 *******************************************/
	private boolean readLineStyle(DataInputStream mDatfiledata)
	{
		// Every reader checks for null on its own. A null stream thus makes setData pass code
		// 20002 eighteen times, once per field, and leaves all fields at their prior values.
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{ this.getClass().getName(), "readLineStyle" });
			return false;
		}
		
		try
		{
			// readByte returns a signed value, so a file byte 0xFF is stored as -1, which
			// checkLineStyle then rejects.
			bRectLineStyle = mDatfiledata.readByte();
		}
		catch(IOException e)
		{
			// IOException includes EOFException, so a record cut short fails here and the field
			// keeps its earlier value.
			setErrContents(21000, e, new String[]{this.getClass().getName(), "readLineStyle"});
			return false;
		}

		return true;
	}
	
	/*******************************************
	 * 線の色(R)を読み込みます。
	 *******************************************/
	private boolean readColorR(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readColorR"});
			return false;
		}

		try
		{
			// readUnsignedByte returns 0 to 255 as an int, and the cast to short keeps it exact.
			// For example, byte 0xC8 is stored as 200, not -56.
			sRectLineColorR = (short)mDatfiledata.readUnsignedByte();
		}
		catch(IOException e)
		{
			// Read error codes step by 5 per field from 21000, and each field's checks use the
			// next one or two numbers. Here that is 21005 for the read and 21006 and 21007 in
			// checkLineColorR.
			setErrContents(21005, e, new String[]{this.getClass().getName(), "readColorR"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 線の色(G)を読み込みます。
	 *******************************************/
	private boolean readColorG(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readColorG"});
			return false;
		}

		try
		{
			// Same unsigned read as the red channel; 0xFF stores 255.
			sRectLineColorG = (short)mDatfiledata.readUnsignedByte();
		}
		catch(IOException e)
		{
			setErrContents(21010, e, new String[]{this.getClass().getName(), "readColorG"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 線の色(B)を読み込みます。
	 *******************************************/
	private boolean readColorB(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readColorB"});
			return false;
		}

		try
		{
			// Blue is the third and last line color byte, read right before the four-byte line
			// width.
			sRectLineColorB = (short)mDatfiledata.readUnsignedByte();
		}
		catch(IOException e)
		{
			setErrContents(21015, e, new String[]{this.getClass().getName(), "readColorB"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 線の太さを読み込みます。
	 *******************************************/
	private boolean readLineWidth(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readLineWidth"});
			return false;
		}

		try
		{
			// readInt takes four big-endian bytes as a signed int and widens it to double, so
			// widths are always whole numbers. Bytes 00 00 00 0A give 10.0, and FF FF FF FF give
			// -1.0, which checkLineWidth rejects.
			dRectLineWidth = mDatfiledata.readInt();
		}
		catch(IOException e)
		{
			setErrContents(21020, e, new String[]{this.getClass().getName(), "readLineWidth"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 塗りつぶしを読み込みます。
	 *******************************************/
	private boolean readFillType(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readFillType"});
			return false;
		}

		try
		{
			// Signed byte read: values 0 to 7 are the accepted fill types, and any byte of 0x80 or
			// above comes out negative and fails.
			bRectFillType = mDatfiledata.readByte();
		}
		catch(IOException e)
		{
			setErrContents(21025, e, new String[]{this.getClass().getName(), "readFillType"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 内部の色（R）を読み込みます。
	 *******************************************/
	private boolean readFillColorR(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readFillColorR"});
			return false;
		}

		try
		{
			// Fill channels use the same unsigned read as the line channels, so they are always
			// within 0 to 255.
			sRectFillColorR = (short)mDatfiledata.readUnsignedByte();
		}
		catch(IOException e)
		{
			setErrContents(21030, e, new String[]{this.getClass().getName(), "readFillColorR"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 内部の色（G）を読み込みます。
	 *******************************************/
	private boolean readFillColorG(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readFillColorG"});
			return false;
		}

		try
		{
			// Fill green follows fill red directly in the record.
			sRectFillColorG = (short)mDatfiledata.readUnsignedByte();
		}
		catch(IOException e)
		{
			setErrContents(21035, e, new String[]{this.getClass().getName(), "readFillColorG"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 内部の色（B）を読み込みます。
	 *******************************************/
	private boolean readFillColorB(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readFillColorB"});
			return false;
		}

		try
		{
			// Fill blue is the last color byte, read right before the X coordinate.
			sRectFillColorB = (short)mDatfiledata.readUnsignedByte();
		}
		catch(IOException e)
		{
			setErrContents(21040, e, new String[]{this.getClass().getName(), "readFillColorB"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * X座標を読み込みます。
	 *******************************************/
	private boolean readPosX(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readPosX"});
			return false;
		}

		try
		{
			// A signed four-byte int widened to double, so X may be negative, for example bytes FF
			// FF FF F6 give -10.0. Nothing in cheakData limits it.
			dRectPosX = mDatfiledata.readInt();
		}
		catch(IOException e)
		{
			setErrContents(21045, e, new String[]{this.getClass().getName(), "readPosX"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * Y座標を読み込みます。
	 *******************************************/
	private boolean readPosY(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readPosY"});
			return false;
		}

		try
		{
			// The Y coordinate is read the same way as X and is likewise unchecked.
			dRectPosY = mDatfiledata.readInt();
		}
		catch(IOException e)
		{
			setErrContents(21050, e, new String[]{this.getClass().getName(), "readPosY"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 幅を読み込みます。
	 *******************************************/
	private boolean readWidth(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readWidth"});
			return false;
		}
		
		try
		{
			// Width is a signed int widened to double. Zero or negative values are stored as read,
			// because cheakData does not test this field.
			dRectWidth = mDatfiledata.readInt();
		}
		catch(IOException e)
		{
			setErrContents(21055, e, new String[]{this.getClass().getName(), "readWidth"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 高さを読み込みます。
	 *******************************************/
	private boolean readHeight(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readHeight"});
			return false;
		}

		try
		{
			// Height follows width with the same encoding and no range check.
			dRectHeight = mDatfiledata.readInt();
		}
		catch(IOException e)
		{
			setErrContents(21060, e, new String[]{this.getClass().getName(), "readHeight"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 角丸（左上）を読み込みます。
	 *******************************************/
	private boolean readKadoLT(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readKadoLT"});
			return false;
		}

		try
		{
			// Signed corner byte: only 0 and 1 later pass checkKadoLT.
			bRectKadoLT = mDatfiledata.readByte();
		}
		catch(IOException e)
		{
			setErrContents(21065, e, new String[]{this.getClass().getName(), "readKadoLT"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 角丸（右上）を読み込みます。
	 *******************************************/
	private boolean readKadoRT(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readKadoRT"});
			return false;
		}

		try
		{
			// Right-top corner byte, read second among the four corners.
			bRectKadoRT = mDatfiledata.readByte();
		}
		catch(IOException e)
		{
			setErrContents(21070, e, new String[]{this.getClass().getName(), "readKadoRT"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 角丸（左下）を読み込みます。
	 *******************************************/
	private boolean readKadoLB(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readKadoLB"});
			return false;
		}

		try
		{
			// Left-bottom corner byte, read third among the four corners.
			bRectKadoLB = mDatfiledata.readByte();
		}
		catch(IOException e)
		{
			setErrContents(21075, e, new String[]{this.getClass().getName(), "readKadoLB"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 角丸（右下）を読み込みます。
	 *******************************************/
	private boolean readKadoRB(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readKadoRB"});
			return false;
		}

		try
		{
			// Right-bottom corner byte, the last of the four corners before the radius.
			bRectKadoRB = mDatfiledata.readByte();
		}
		catch(IOException e)
		{
			setErrContents(21080, e, new String[]{this.getClass().getName(), "readKadoRB"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 角丸の半径を読み込みます。
	 *******************************************/
	private boolean readCircleWidth(DataInputStream mDatfiledata)
	{
		if(mDatfiledata == null)
		{
			setErrContents(20002, new String[]{this.getClass().getName(), "readCircleWidth"});
			return false;
		}

		try
		{
			// The radius is a signed int widened to double. No check covers it, so it is stored
			// and returned as read.
			dRectCircleWidth = mDatfiledata.readInt();
		}
		catch(IOException e)
		{
			setErrContents(21085, e, new String[]{this.getClass().getName(), "readCircleWidth"});
			return false;
		}

		return true;
	}

	/*******************************************
	 * 線種チェック
	 *******************************************/
	private boolean checkLineStyle(byte bLintStyle)
	{
		// Each listed case falls through to break and is accepted; anything else, including
		// negative bytes, reaches the default.
		switch(bLintStyle)
		{
			case bLineStyleNon:
			case bLineStyleDefault:
			case bLineStyleDotL:
			case bLineStyleDotS:
			case bLineStyleDotDashOne:
			case bLineStyleDotDashTwo:
				break;
			default:
				// Code 21001 is the read code 21000 plus one, tying the failure to the line style
				// field.
				setErrContents(21001, new String[]{this.getClass().getName(), "checkLineStyle"});
				return false;
		}

		return true;
	}

	/*******************************************
	 * 線の色(R)チェック
	 *******************************************/
	private boolean checkLineColorR(short sLineColorR)
	{
		// A value below the bound and a value above it pass different codes (21006 and 21007), so
		// the code tells which bound was crossed.
		if(sLineColorR < sRectLineColorRMIN)
		{
			setErrContents(21006, new String[]{this.getClass().getName(), "checkLineColorR"});
			return false;
		}
		else if(sLineColorR > sRectLineColorRMAX)
		{
			setErrContents(21007, new String[]{this.getClass().getName(), "checkLineColorR"});
			return false;
		}
	
		return true;
	}

	/*******************************************
	 * 線の色(G)チェック
	 *******************************************/
	private boolean checkLineColorG(short sLineColorG)
	{
		// Same two-sided test for green, with codes 21011 and 21012.
		if(sLineColorG < sRectLineColorGMIN)
		{
			setErrContents(21011, new String[]{this.getClass().getName(), "checkLineColorG"});
			return false;
		}
		else if(sLineColorG > sRectLineColorGMAX)
		{
			setErrContents(21012, new String[]{this.getClass().getName(), "checkLineColorG"});
			return false;
		}
	
		return true;
	}

	/*******************************************
	 * 線の色(B)チェック
	 *******************************************/
	private boolean checkLineColorB(short sLineColorB)
	{
		// Same two-sided test for blue, with codes 21016 and 21017.
		if(sLineColorB < sRectLineColorBMIN)
		{
			setErrContents(21016, new String[]{this.getClass().getName(), "checkLineColorB"});
			return false;
		}
		else if(sLineColorB > sRectLineColorBMAX)
		{
			setErrContents(21017, new String[]{this.getClass().getName(), "checkLineColorB"});
			return false;
		}
	
		return true;
	}

	/*******************************************
	 * 線の太さチェック
	 *******************************************/
	private boolean checkLineWidth(double dLineWidth)
	{
		// -1.0 fails with 21021; 0.0 and any positive width pass.
		if(dLineWidth < iRectLineWidthMIN)
		{
			setErrContents(21021, new String[]{this.getClass().getName(), "checkLineWidth"});
			return false;
		}

		return true;
	}
	
	/*******************************************
	 * 塗りつぶしチェック
	 *******************************************/
	private boolean checkLineFillType(byte bFillType)
	{
		// All eight codes fall through to break; a byte of 8 or more, or a negative one, fails.
		switch(bFillType)
		{
			case bFillColorTypeNone:
			case bFillColorType100:
			case bFillColorType5:
			case bFillColorType10:
			case bFillColorType20:
			case bFillColorType40:
			case bFillColorType60:
			case bFillColorType80:
				break;
			default:
				setErrContents(21026, new String[]{this.getClass().getName(), "checkLineFillType"});
				return false;
		}

		return true;
	}

	/*******************************************
	 * 内部の色(R)チェック
	 *******************************************/
	private boolean checkFillColorR(short sFillColorR)
	{
		// Fill red uses codes 21031 for below the range and 21032 for above it.
		if(sFillColorR < sRectFillColorRMIN)
		{
			setErrContents(21031, new String[]{this.getClass().getName(), "checkFillColorR"});
			return false;
		}
		else if(sFillColorR > sRectFillColorRMAX)
		{
			setErrContents(21032, new String[]{this.getClass().getName(), "checkFillColorR"});
			return false;
		}
	
		return true;
	}

	/*******************************************
	 * 内部の色(G)チェック
	 *******************************************/
	private boolean checkFillColorG(short sFillColorG)
	{
		// Fill green uses codes 21036 and 21037.
		if(sFillColorG < sRectFillColorGMIN)
		{
			setErrContents(21036, new String[]{this.getClass().getName(), "checkFillColorG"});
			return false;
		}
		else if(sFillColorG > sRectFillColorGMAX)
		{
			setErrContents(21037, new String[]{this.getClass().getName(), "checkFillColorG"});
			return false;
		}
	
		return true;
	}

	/*******************************************
	 * 内部の色(B)チェック
	 *******************************************/
	private boolean checkFillColorB(short sFillColorB)
	{
		// Fill blue uses codes 21041 and 21042.
		if(sFillColorB < sRectFillColorBMIN)
		{
			setErrContents(21041, new String[]{this.getClass().getName(), "checkFillColorB"});
			return false;
		}
		else if(sFillColorB > sRectFillColorBMAX)
		{
			setErrContents(21042, new String[]{this.getClass().getName(), "checkFillColorB"});
			return false;
		}
	
		return true;
	}

	/*******************************************
	 * 左上の角チェック
	 *******************************************/
	private boolean checkKadoLT(byte bKado)
	{
		// Only 0 and 1 pass. A byte 2, or 0xFF read as -1, reaches the default and passes 21066.
		switch(bKado)
		{
			case 0:
			case 1:
				break;
			default:
				setErrContents(21066, new String[]{this.getClass().getName(), "checkKadoLT"});
				return false;
		}

		return true;
	}

	/*******************************************
	 * 右上の角チェック
	 *******************************************/
	private boolean checkKadoRT(byte bKado)
	{
		// Same two accepted values for the right-top corner, failing with 21071.
		switch(bKado)
		{
			case 0:
			case 1:
				break;
			default:
				setErrContents(21071, new String[]{this.getClass().getName(), "checkKadoRT"});
				return false;
		}

		return true;
	}

	/*******************************************
	 * 左下の角チェック
	 *******************************************/
	private boolean checkKadoLB(byte bKado)
	{
		// Same test for the left-bottom corner, failing with 21076.
		switch(bKado)
		{
			case 0:
			case 1:
				break;
			default:
				setErrContents(21076, new String[]{this.getClass().getName(), "checkKadoLB"});
				return false;
		}

		return true;
	}

	/*******************************************
	 * 右下の角チェック
	 *******************************************/
	private boolean checkKadoRB(byte bKado)
	{
		// Same test for the right-bottom corner, failing with 21081.
		switch(bKado)
		{
			case 0:
			case 1:
				break;
			default:
				setErrContents(21081, new String[]{this.getClass().getName(), "checkKadoRB"});
				return false;
		}

		return true;
	}

	/****************************************************************************************
	 *  
	 * 以下、データ格納コンテナ・アクセサメソッド群
	 * 
	 ****************************************************************************************/
	/*******************************************
	 * 線種コンテナアクセサメソッド
	 *******************************************/
	public byte getbRectLineStyle()
	{
		// Returns the raw signed byte as read, even if cheakData rejected it.
		return bRectLineStyle;
	}
	
	/*******************************************
	 * 線の色(R)コンテナアクセサメソッド
	 *******************************************/
	public short getsRectLineColorR()
	{
		// Always 0 to 255, because of the unsigned read.
		return sRectLineColorR;
	}

	/*******************************************
	 * 線の色(G)コンテナアクセサメソッド
	 *******************************************/
	public short getsRectLineColorG()
	{
		return sRectLineColorG;
	}

	/*******************************************
	 * 線の色(B)コンテナアクセサメソッド
	 *******************************************/
	public short getsRectLineColorB()
	{
		return sRectLineColorB;
	}

	/*******************************************
	 * 線の太さコンテナアクセサメソッド
	 *******************************************/
	public double getdRectLineWidth()
	{
		// A whole number, since it comes from readInt, and possibly negative if unchecked.
		return dRectLineWidth;
	}

	/*******************************************
	 * 塗りつぶしコンテナアクセサメソッド
	 *******************************************/
	public byte getbRectFillType()
	{
		// Returns the fill code as read. Only 0 to 7 pass cheakData.
		return bRectFillType;
	}

	/*******************************************
	 * 内部の色（R）コンテナアクセサメソッド
	 *******************************************/
	public short getsRectFillColorR()
	{
		return sRectFillColorR;
	}

	/*******************************************
	 * 内部の色（G）コンテナアクセサメソッド
	 *******************************************/
	public short getsRectFillColorG()
	{
		return sRectFillColorG;
	}

	/*******************************************
	 * 内部の色（B）コンテナアクセサメソッド
	 *******************************************/
	public short getsRectFillColorB()
	{
		return sRectFillColorB;
	}

	/*******************************************
	 * X座標コンテナアクセサメソッド
	 *******************************************/
	public double getdRectPosX()
	{
		// The X position as read, with no range check applied.
		return dRectPosX;
	}

	/*******************************************
	 * Y座標コンテナアクセサメソッド
	 *******************************************/
	public double getdRectPosY()
	{
		return dRectPosY;
	}

	/*******************************************
	 * 幅コンテナアクセサメソッド
	 *******************************************/
	public double getdRectWidth()
	{
		// Width as read; it may be zero or negative.
		return dRectWidth;
	}

	/*******************************************
	 * 高さコンテナアクセサメソッド
	 *******************************************/
	public double getdRectHeight()
	{
		return dRectHeight;
	}

	/*******************************************
	 * 角丸（左上）コンテナアクセサメソッド
	 *******************************************/
	public byte getbRectKadoLT()
	{
		// Returns the stored corner byte. Only 0 or 1 pass cheakData.
		return bRectKadoLT;
	}

	/*******************************************
	 * 角丸（右上）コンテナアクセサメソッド
	 *******************************************/
	public byte getbRectKadoRT()
	{
		return bRectKadoRT;
	}

	/*******************************************
	 * 角丸（左下）コンテナアクセサメソッド
	 *******************************************/
	public byte getbRectKadoLB()
	{
		return bRectKadoLB;
	}

	/*******************************************
	 * 角丸（右下）コンテナアクセサメソッド
	 *******************************************/
	public byte getbRectKadoRB()
	{
		return bRectKadoRB;
	}

	/*******************************************
	 * 角丸の半径コンテナアクセサメソッド
	 *******************************************/
	public double getdRectCircleWidth()
	{
		// Radius from the last four bytes of the record. No check applies to it.
		return dRectCircleWidth;
	}

}
