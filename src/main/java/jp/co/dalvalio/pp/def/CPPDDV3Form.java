/*
 * Presents one form as a view over the shared field table, its index entry and its parsed data,
 * forwarding most reads to header values and object arrays in m_data. Objects are reached by
 * overall position, where the index entry's type code chooses the typed array and the position
 * within it, or by typed accessors. A draw-object list is built on first use, with static
 * definitions first and variable ones after. A draw object's item area comes from its stored
 * parameter when variable and from coordinate containment when static.
 */
package jp.co.dalvalio.pp.def;

import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * 
 * <pre>
 * フォーム属性クラスです。
 * 各属性設定の他に項目属性データを持つ配列も保持
 * </pre>
 */
public class CPPDDV3Form {
	public CPPDDV3Fields m_fields;

	public CPPDDV3FormIndex m_index;

	public CPPDDV3FormData m_data;

	
	
	public ArrayList getObjIndexGroup(String szKey) {
		// A null or empty key returns null; otherwise the list stored under the key.
		if( szKey == null || szKey.length() == 0){ return null;}
		
		return (ArrayList)m_data.m_htObjIndexGroups.get(szKey);
	}
	
	@SuppressWarnings("unchecked")
	public Object setObjIndexGroup(String szKey, ArrayList v) {
		// A null or empty key or a null list is ignored and returns null; otherwise the result of
		// the map's put is returned.
		if( szKey == null || szKey.length() == 0){ return null;}
		if( v == null ){ return null;}
		
		return m_data.m_htObjIndexGroups.put(szKey,v);
	}
	
	/**
	 * Largest m_sNumUsePiece over all item areas, or 0 when there are none.
	 */
	public int getMaxNumAvSlot() {
		int iRet = 0;
		for(int i = 0; i < this.getNumOfItemArea(); i++){
			iRet = (getObjItemArea(i).m_sNumUsePiece > iRet)? getObjItemArea(i).m_sNumUsePiece:iRet;
		}
		return iRet;
	}
	

	/**
	 * current version has two values.
	 * @return
	 */
	public int[] getSize(){
		int[] iaSize = new int[2];
		iaSize[0] = m_data.m_header.m_iFormWidth;
		iaSize[1] = m_data.m_header.m_iFormHeight;
		return iaSize;
	}
	public boolean useImageOff(){
		// Tests bit 0x0001 of the print mode, while useFigureOff tests bit 0x0002.
		return (m_data.m_header.m_sPrintMode & 0x0001) > 0;
	}
	public boolean useFigureOff(){
		return (m_data.m_header.m_sPrintMode & 0x0002) > 0;
	}
	public boolean useRoundWithOperation(){
		return m_data.m_header.m_sRoundOrder > 0;
	}
	public boolean isLabelForm() {
		return (m_data.m_header.m_iFormType & 0x4000) > 0;
	}
	public int[] getLabelPitch(){
		int[] iaPitch = new int[2];
		iaPitch[0] = m_data.m_header.m_iLabelPitchLTL;
		iaPitch[1] = m_data.m_header.m_iLabelPitchTTT;
		return iaPitch;
	}
	public int[] getLabelPosNum(){
		int[] iaPosNum = new int[2];
		iaPosNum[0] = m_data.m_header.m_sLabelNumX;
		iaPosNum[1] = m_data.m_header.m_sLabelNumY;
		return iaPosNum;
	}
	public CPPDDV3FormObjImage getObjImage(int iIndex){
		if(iIndex < m_data.m_foImage.length && iIndex >= 0){
			return m_data.m_foImage[iIndex];	
		}
		return null;
    }
	public CPPDDV3FormObjItemArea getObjItemArea(int iIndex){
		if(iIndex >= m_data.m_foItemArea.length){
			return null;
		}
		return m_data.m_foItemArea[iIndex];
	}
	

	/**
	 * Returns -1 when the form has no item areas or when a variable object is position-fixed. A
	 * variable object uses its index parameter, falling back to 0 when that is out of range. A
	 * static object is matched against each area's first line rectangle widened by 57 on every
	 * side, so a rectangle at x=100 with width 200 accepts left >= 43 and right <= 357; the first
	 * containing area wins and no match gives 0.
	 */
	public int getObjItemAreaIndex(CPPDDV3FormObjDraw foDraw){
		if(getNumOfItemArea() == 0)	return -1;
		int iIndex = 0;
		if(!foDraw.isStaticDefinition()){
			//CPPDDV3FormObjCharDataでキャストすることで、アイテムエリア番号を取得する。
			CPPDDV3FormObjCharData focd = (CPPDDV3FormObjCharData)foDraw;
			if(foDraw.isPositionFixed())	return -1;	//印刷位置固定
			int iIAIndex = focd.m_index.m_iParam;
			iIndex = (iIAIndex >= 0 && this.getNumOfItemArea() > iIAIndex)?iIAIndex:0;
			return iIndex;
		}else{
			//静的定義は座標からアイテムエリアを判定する。
			int iAllowableDots = 57;
			CPPDDV3FormObjItemArea foItemArea = null;
			for ( int i = 0 ; i < this.getNumOfItemArea() ; i++ )	{
				foItemArea = getObjItemArea(i);
				Rectangle[] rca = foItemArea.getLineRects();
				if( rca[0].x - iAllowableDots <= foDraw.m_iBoxLeft 
	            			&& foDraw.m_iBoxRight <= rca[0].x + rca[0].width + iAllowableDots
	            			&& rca[0].y - iAllowableDots <= foDraw.m_iBoxTop
	            			&& foDraw.m_iBoxBottom <= rca[0].y + rca[0].height + iAllowableDots)	{
					iIndex = i;
					break;
				}
			}
		}
		return iIndex;
	}
	
	public CPPDDV3FormObjItemArea getObjItemArea(CPPDDV3FormObj fo){
		if(!(fo instanceof CPPDDV3FormObjDraw))	return null;
		
		CPPDDV3FormObjDraw foDraw = (CPPDDV3FormObjDraw)fo;
		int iIndex = this.getObjItemAreaIndex(foDraw);
		if(iIndex == -1 )	return null;
		
		CPPDDV3FormObjItemArea foIA = this.getObjItemArea(iIndex);
		return foIA;
	}
	
	/**
	 * The type code selects the array: 16 char data, 32 fixed char data, 64 item area, 80/96/112
	 * figure and 128 image; any other code gives null.
	 */
	public CPPDDV3FormObj getObj(int iIndex){
		if(iIndex < 0 || this.getNumOfTotalObj() <= iIndex)	return null;
		
		CPPDDV3FormObjIndex foIndex = m_data.m_foIndexes[iIndex];
		int iIndexInType = foIndex.m_iObjNoInType;
		CPPDDV3FormObj foTarget = null;
		
		switch(foIndex.m_sObjType){
			case 16:			foTarget = getObjCharData(iIndexInType);	break;	//項目定義
			case 32:			foTarget = getObjCharDataFix(iIndexInType);	break;	//固定文字
			case 64:			foTarget = getObjItemArea(iIndexInType);	break;	//アイテムエリア
			case 80:	//図形
			case 96:
			case 112:			foTarget = getObjFigure(iIndexInType);		break;
			case 128:			foTarget = getObjImage(iIndexInType);		break;	//画像
			default:break;
		}
		return foTarget;
	}
	
	public CPPDDV3FormObjCharData getObjCharData(int iIndex){
		if(iIndex >= m_data.m_foCharData.length) return null;
		return m_data.m_foCharData[iIndex];
	}
	
	public CPPDDV3FormObjCharData getObjCharDataFix(int iIndex){
		return m_data.m_foCharDataEmb[iIndex];
	}
	
	public CPPDDV3FormObjFigure getObjFigure(int iIndex){
		return m_data.m_foFigure[iIndex];
	}

	public CPPDDV3FormObjDraw getObjDraw(int iIndex){
		if(iIndex < 0 || this.getNumOfDrawObj() <= iIndex)	return null;

		CPPDDV3FormObj foObj = null;
		//静的定義オブジェクトを先に、その後に可変オブジェクトを並べる。
		if(m_data.m_vDrawObjs.size() == 0){
			int iNumOfTotalObj = getNumOfTotalObj();
			for(int i = 0; i < iNumOfTotalObj; i++){
				foObj = getObj(i);
				if(foObj instanceof CPPDDV3FormObjDraw){
					CPPDDV3FormObjDraw foDraw = (CPPDDV3FormObjDraw)foObj;
					if(foDraw.isStaticDefinition())	m_data.m_vDrawObjs.add((CPPDDV3FormObjDraw)foObj);
				}
			}
			for(int i = 0; i < iNumOfTotalObj; i++){
				foObj = getObj(i);
				if(foObj instanceof CPPDDV3FormObjDraw){
					CPPDDV3FormObjDraw foDraw = (CPPDDV3FormObjDraw)foObj;
					if(!foDraw.isStaticDefinition())	m_data.m_vDrawObjs.add((CPPDDV3FormObjDraw)foObj);
				}
			}
		}
		// The bound checked above is getNumOfDrawObj, the sum of char data, fixed char data,
		// figure and image counts.
		return (CPPDDV3FormObjDraw)m_data.m_vDrawObjs.get(iIndex);
	}
	

	/**
	 * アイテムエリアの個数
	 * @return
	 */
	public int getNumOfItemArea() {
		if(m_data.m_foItemArea == null) return 0;
		return m_data.m_foItemArea.length;
	}
	/**
	 * フォーム属性
	 * @return
	 */
	public int getFormType() {
		return m_data.m_header.m_iFormType;
	}
	public int[] getNumOfLabel() {
		int[] iNumOfLabel = {m_data.m_header.m_sLabelNumX, m_data.m_header.m_sLabelNumY};
		return iNumOfLabel;
	}
	public char getEscapeChar() {
		return m_data.m_header.m_chEscapeChar;
	}
	/**
	 * 補正値（基本補正値を含む）
	 * @return
	 */
	public int[] getAdjust() {
		// Adds the base adjust and the per-form adjust on each axis; a base of 10 with an adjust
		// of -3 gives 7.
		int[] iaAdjust = new int[2];
		iaAdjust[0] = m_data.m_header.m_iBaseAdjustX + m_data.m_header.m_sAdjustX;
		iaAdjust[1] = m_data.m_header.m_iBaseAdjustY + m_data.m_header.m_sAdjustY;
		return iaAdjust;
	}
	/**
	 * 画像の個数
	 * @return
	 */
	public int getNumOfImage() {
		if(m_data.m_foImage == null) return 0;
		return m_data.m_foImage.length;
	}
	/**
	 * 項目定義の項目個数
	 * @return
	 */
	public int getNumOfCharData() {
		if(m_data.m_foCharData == null) return 0;
		return m_data.m_foCharData.length;
	}
	/**
	 * 固定文字項目定義の項目個数
	 * @return
	 */
	public int getNumOfCharDataStatic() {
		if(m_data.m_foCharDataEmb == null) return 0;
		return m_data.m_foCharDataEmb.length;
	}
	/**
	 * 全オブジェクトの数
	 * @return
	 */
	public int getNumOfTotalObj() {
		// Taken from the header count, not from the array lengths, and used as the bound for
		// getObj.
		return m_data.m_header.m_iSumNumObj;
	}
	/**
	 * 描画オブジェクトの数
	 * 
	 * @return
	 */
	public int getNumOfDrawObj() {
		int iNumDrawObj = 0;
		iNumDrawObj += this.getNumOfCharData();//項目定義
		iNumDrawObj += this.getNumOfCharDataStatic();//固定文字
		iNumDrawObj += this.getNumOfFigure();//図形
		iNumDrawObj += this.getNumOfImage();//画像
		return iNumDrawObj;
	}
	/**
	 * 図形の個数
	 * @return
	 */
	public int getNumOfFigure() {
		if(m_data.m_foFigure == null) return 0;
		return m_data.m_foFigure.length;
	}

	public CPPDDV3FormDataBrush getFormDataBrush(int iIndex){
		// Only the upper bound is checked; the font and pen accessors below follow the same rule.
		if(iIndex >= m_data.m_brush.length){
			return null;
		}
		return m_data.m_brush[iIndex];
		
	}
	
	public CPPDDV3FormDataFont getFormDataFont(int iIndex){
		if(iIndex >= m_data.m_font.length){
			return null;
		}
		return m_data.m_font[iIndex];
	}
	
	public CPPDDV3FormDataPen getFormDataPen(int iIndex){
		if(iIndex >= m_data.m_pen.length){
			return null;
		}
		return m_data.m_pen[iIndex];
	}
	
	
}//CPPDDV3Form
