package jp.co.dalvalio.pp.pdf.lib;

import jp.co.dalvalio.pp.pdf.COperationCalculate;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * 四角(視覚属性付き直線を含む)を作成するクラスの基本クラスです.<br>
 */
public class CSuperRect
    extends CSuperLine
    implements IPDFLibUseRectData     // 変換クラスを使用するインターフェース
{

    /*------------------*/
    /*   コンストラクタ  */
    /*------------------*/
    /**
     * コンストラクタです.<br>
     * 
     * @param iObjectID                     オブジェクトID
     * @param ppsysmgr          CPPSysMgr
     */
    public CSuperRect(int iObjectID, CPPSysMgr ppsysmgr) {
        // スーパークラスの呼び出し
        super(iObjectID, ppsysmgr);

    }

    /*------------*/
    /*  数値制御  */
    /*------------*/
    /**
     * 四角線パターンを取得します.<br>
     * 継承先で四角線パターンの取得方法を変更できます.<br>
     * 
     * @return  四角線パターン
     */
    protected byte getModeRectLinePattan() {
        return getPrintProMode().getM_bMode_Rect_LinePattan();
    }

    /**
     * 線端形状を取得します.<br>
     * 継承先で線端形状の取得方法を変更できます.<br>
     * 
     * @return  線端形状
     */
    protected byte getModeRectLineCap() {
        return getPrintProMode().getM_bMode_Line_Cap();
    }

    /**
     * 塗りつぶしパターンを取得します.<br>
     * 
     * @return  塗りつぶしパターン
     */
    protected byte getModeRectFillPattan() {
        return getPrintProMode().getM_bMode_Rect_FillPattan();
    }

    /**
     * 角丸半径を取得します.<br>
     * 
     * @return  角丸半径
     */
    protected byte getModeRectCornerRad() {
        return getPrintProMode().getM_bMode_Rect_CornerRad();
    }

    /**
     * 四角左上位置Ｘを変換します.<br>
     * 継承先で四角左上位置Ｘの計算方法を変更できます.<br>
     * デフォルトはTwipsToPointの変換です.<br>
     * 
     * @param fLeftUpperPosX       四角左上位置
     * @return          四角左上位置Ｘ (pt)
     */
    protected double chgBoxLeftUpperPosXDatV100(double fLeftUpperPosX) {

        return COperationCalculate.TwipsToPoint(fLeftUpperPosX);
    }

    /**
     * 四角左上位置Ｙを変換します.<br>
     * 継承先で四角左上位置Ｙの計算方法を変更できます.<br>
     * 
     * @param fLeftUpperPosY        四角左上Ｙ位置
     * @param dPageSizeY          用紙サイズＹ
     * @return          四角左上位置Ｙ (pt)
     */
    protected double chgBoxLeftUpperPosYDatV100(double fLeftUpperPosY, double dPageSizeY) {

        // PDF page space grows upward from the bottom edge, so the Y position measured from the
        // top is subtracted from the page height before conversion. For example, page 16838 and Y
        // 1440 give 15398 twips. The page height must be in the same unit as the position.
        return COperationCalculate.TwipsToPoint(dPageSizeY - fLeftUpperPosY);
    }

    /**
     * 四角サイズＷを変換します.<br>
     * 継承先で四角サイズＷの計算方法を変更できます.<br>
     * 
     * @param fBoxWidth                        四角サイズＷ
     * @return              四角サイズＷ (pt)
     */
    protected double chgBoxWidthDatV100(double fBoxWidth) {
        return COperationCalculate.TwipsToPoint(fBoxWidth);
    }

    /**
     * 四角サイズＨを変換します.<br>
     * 継承先で四角サイズＨの計算方法を変更できます.<br>
     * 
     * @param fBoxHight                                        四角サイズＨ
     * @return              四角サイズＨ (pt)
     */
    protected double chgBoxHightDatV100(double fBoxHight) {
        return COperationCalculate.TwipsToPoint(fBoxHight);
    }

    /**
     * 角丸半径Ｗを変換します.<br>
     * 継承先で角丸半径Ｗの計算方法を変更できます.<br>
     * 
     * @param fRadiusWidth           角丸半径Ｗ
     * @return              角丸半径Ｗ (pt)
     */
    protected double chgRadiusWidthDatV100(double fRadiusWidth) {
        return COperationCalculate.TwipsToPoint(fRadiusWidth);
    }

    /**
     * 角丸半径Ｈを変換します.<br>
     * 継承先で角丸半径Ｈの計算方法を変更できます.<br>
     * 
     * @param fRadiusHight           角丸半径Ｈ
     * @return              角丸半径Ｈ (pt)
     */
    protected double chgRadiusHightDatV100(double fRadiusHight) {
        return COperationCalculate.TwipsToPoint(fRadiusHight);
    }

    /**
     * 四角形の角 左下を変換します.<br>
     * 継承先で四角形の角 左下の計算方法を変更できます.<br>
     * 
     * @param bRectKadoLB          四角形の角 左下
     * @return              四角形の角 左下
     */
    protected byte chgRectKadoLBDatV100(byte bRectKadoLB) {
        // The corner value passes through unchanged here; only a subclass override alters it.
        return bRectKadoLB;
    }

    /**
     * 四角形の角 左上を変換します.<br>
     * 継承先で四角形の角 左上の計算方法を変更できます.<br>
     * 
     * @param bRectKadoLT          四角形の角 左上
     * @return              四角形の角 左上
     */
    protected byte chgRectKadoLTDatV100(byte bRectKadoLT) {
        return bRectKadoLT;
    }

    /**
     * 四角形の角 右下を変換します.<br>
     * 継承先で四角形の角 右下の計算方法を変更できます.<br>
     * 
     * @param bRectKadoRB          四角形の角 右下
     * @return              四角形の角 右下
     */
    protected byte chgRectKadoRBDatV100(byte bRectKadoRB) {
        return bRectKadoRB;
    }

    /**
     * 四角形の角 右上を変換します.<br>
     * 継承先で四角形の角 右上の計算方法を変更できます.<br>
     * 
     * @param bRectKadoRT          四角形の角 右上
     * @return              四角形の角 右上
     */
    protected byte chgRectKadoRTDatV100(byte bRectKadoRT) {
        return bRectKadoRT;
    }


    /*------------------------*/
    /*  CSuperLineから継承    */
    /*------------------------*/

    /**
     * 線幅を変換します.<br>
     * TwipsToPointで変換した線幅が、ＢＯＸサイズＷ・Ｈを超えないように制限します.<br>
     * 
     * @param dLineWidth      線幅
     * @param dBoxWidth        ＢＯＸサイズＷ
     * @param dBoxHigth        ＢＯＸサイズＨ
     * @return                取得処理後の数値
     */
    protected double chgLineWidthDatV100(double dLineWidth, double dBoxWidth, double dBoxHigth) {

        // The line width and both box sizes pass through the overridable converters, so a subclass
        // that changes one of them also changes this limit.
        double dNowLineWidth = chgLineWidthDatV100(dLineWidth);
        double dNowBoxWidth = chgBoxWidthDatV100(dBoxWidth);
        double dNowBoxHigth = chgBoxHightDatV100(dBoxHigth);

        double dNewLineWidth = dNowLineWidth;

        // 線幅がＢＯＸ幅より大きい場合
        if(dNewLineWidth > dNowBoxWidth) {
            dNewLineWidth = dNowBoxWidth;
        }

        // 線幅がＢＯＸ高さより大きい場合
        if(dNewLineWidth > dNowBoxHigth) {
            dNewLineWidth = dNowBoxHigth;
        }

        return dNewLineWidth;
    }

    /**
     * 塗りつぶしパターンに応じて、色のＲＧＢどれか１つを変換します.<br>
     * 網掛けの割合に応じて白(255)へ寄せた値を返します.<br>
     * 
     * @param bFillStyle    網掛けパターン
     * @param sColor          RGBいずれか
     * @return                取得処理後の数値
     */
    protected short getFillColor(byte bFillStyle, short sColor) {

        // The percentage is how much of the colour's distance from white is kept, and the short
        // cast truncates. Colour 0 at 20% gives 255 - 51 = 204, and colour 100 at 50% gives 255 -
        // 77.5 = 177.5, stored as 177. Styles 0 and 1 and any unlisted value return the colour
        // unchanged.
        switch(bFillStyle) {
            //無塗りつぶし
            case 0:
                return sColor;

            //実線
            case 1:
                return sColor;

            //２０％
            case 2:
                return (short)(255 - (255 - sColor) * 0.2);

            //３０％
            case 3:
                return (short)(255 - (255 - sColor) * 0.3);

            //４０％
            case 4:
                return (short)(255 - (255 - sColor) * 0.4);

            //５０％
            case 5:
                return (short)(255 - (255 - sColor) * 0.5);

            //６０％
            case 6:
                return (short)(255 - (255 - sColor) * 0.6);

            //８０％
            case 7:
                return (short)(255 - (255 - sColor) * 0.8);
        }

        return sColor;
    }
}
