package jp.co.dalvalio.pp.drawdata;

/**
 * Splits a text box into one rectangle per line. Every result row is {left-upper X, left-upper Y,
 * right-bottom X, right-bottom Y}. At 0 and 180 degrees the lines step along Y. At 90 and 270 they
 * step along X, so there the box width takes the role of height.
 */
public class CalcMultiLineTextBox {
    private InputTextData m_inpdata = null;
    private int m_iTextBoxNum = 0;

    /**
     * Calculate TextBox data of multiple text lines.
     * @param iTextBoxNum : Count of the TextBox.
     * @param inpdata : Text data.
     * @return : Array of TextBox(double array).
     */
    protected double[][] calcTextBox(int iTextBoxNum, InputTextData inpdata) {
        // If inpdata is NUL, return nul.
        if (inpdata == null) {
            return null;
        }
        
        // The helpers take no parameters and read these two fields, so both must be set before the
        // switch. A null inpdata returns early and leaves the fields from the previous call in
        // place.
        m_inpdata = inpdata;
        m_iTextBoxNum = iTextBoxNum;
        // Judge the position flag, 0:Fix the position of the first row(upper position fix),
        // 1:Make the text as the center((upper - bottom) / 2), 
        // 2:Fix the position of the last row(bottom position fix),
        // 3:Average all text line position, 
        // 4:Fix the positions of the both end(upper and bottom), 
        // other values:No result.
        switch (m_inpdata.getM_bMultiTextPos()) {
        // Return of the upper position function with upper position fix option.
        case 0:
            return calcLinePosOfUP();
        // Return of the center position function with center position option.
        case 1:
            return calcLinePosOfCenter();
        // Return of the bottom position function with bottom position fix option.
        case 2:
            return calcLinePosOfBottom();
        // Return of the average position function with average position option.
        case 3:
            return calcLinePosOfEvenness();
        // Return of the bothends position function with bothends position option.
        case 4:
            return calcLinePosOfBothends();
        // Any position flag other than 0 to 4 gives null, so callers must check the result.
        default:
            return null;
        }
    }

    /**
     * Calculate TextBox data with upper position fix.
     * @return : The double array of TextBox.
     * @Input : None.
     */
    private double[][] calcLinePosOfUP() {
        // Create a double array with rows number: m_iTextBoxNum and column number: 4.
        double[][] pos = new double[m_iTextBoxNum][4];
        
        // Working copies of the text box corners.
        double dLUPosX = m_inpdata.getM_dTextBoxLUPosX();
        // A negative m_iTextBoxNum has already thrown NegativeArraySizeException at the array
        // creation. Zero gives an empty array.
        double dLUPosY = m_inpdata.getM_dTextBoxLUPosY();
        double dRBPosX = m_inpdata.getM_dTextBoxRBPosX();
        double dRBPosY = m_inpdata.getM_dTextBoxRBPosY();
        
        // Judge the angle value.
        switch (m_inpdata.getM_iAngle()) {
        // 0 degree(rotate right 0 degree)
        case 0:
            // Only the far edge is derived; the first line starts at the box top and is one font
            // size tall. Each next line moves by font size plus line pitch, e.g. top 20, font 12,
            // pitch 3 gives Y 20-32, 35-47, 50-62. The box bottom is never checked, so extra lines
            // run past it.
            dRBPosY = dLUPosY + m_inpdata.getM_dFontSize();
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment.
                dLUPosY = dLUPosY + m_inpdata.getM_dFontSize() + m_inpdata.getM_dLinePitch();
                dRBPosY = dRBPosY + m_inpdata.getM_dFontSize() + m_inpdata.getM_dLinePitch();
            }
            return pos;
            
        // 90 degree(rotate right 90 degree)
        case 90:
            // At 90 degrees lines start at the left edge, are one font size wide and advance to
            // the right.
            dRBPosX = dLUPosX + m_inpdata.getM_dFontSize();
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment
                dLUPosX = dLUPosX + m_inpdata.getM_dFontSize() + m_inpdata.getM_dLinePitch();
                dRBPosX = dRBPosX + m_inpdata.getM_dFontSize() + m_inpdata.getM_dLinePitch();
            }
            return pos;
            
        // 180 degree(rotate right 180 degree)
        case 180:
            // At 180 degrees the first line sits on the box bottom and later lines move up,
            // mirroring case 0.
            dLUPosY = dRBPosY - m_inpdata.getM_dFontSize();
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment
                dLUPosY = dLUPosY - m_inpdata.getM_dFontSize() - m_inpdata.getM_dLinePitch();
                dRBPosY = dRBPosY - m_inpdata.getM_dFontSize() - m_inpdata.getM_dLinePitch();
            }
            return pos;
            
        // 270 degree(rotate right 270 degree)
        case 270:
            // At 270 degrees the first line sits on the right edge and later lines move left.
            dLUPosX = dRBPosX - m_inpdata.getM_dFontSize();
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment
                dLUPosX = dLUPosX - m_inpdata.getM_dFontSize() - m_inpdata.getM_dLinePitch();
                dRBPosX = dRBPosX - m_inpdata.getM_dFontSize() - m_inpdata.getM_dLinePitch();
            }
            return pos;
        // Any other angle, such as 45 or -90, returns null.
        default:
            return null;
        }
    }

    /**
     * Calculate TextBox data with center position fix.
     * @return : The double array of TextBox.
     * @Input : None.
     */
    private double[][] calcLinePosOfCenter() {

        // A negative m_iTextBoxNum throws NegativeArraySizeException here. Zero returns an empty
        // array from every angle.
        double[][] pos = new double[m_iTextBoxNum][4];

        // all rectangle size
        double dLUPosX = m_inpdata.getM_dTextBoxLUPosX();
        double dLUPosY = m_inpdata.getM_dTextBoxLUPosY();
        double dRBPosX = m_inpdata.getM_dTextBoxRBPosX();
        double dRBPosY = m_inpdata.getM_dTextBoxRBPosY();
        // Extent of all lines plus the gaps between them, e.g. 3 lines, font 10, pitch 2: 10 * 3 +
        // 2 * 2 = 34.
        double dWordsHight = m_inpdata.getM_dFontSize() * m_iTextBoxNum + m_inpdata.getM_dLinePitch() * (m_iTextBoxNum - 1);
        double dHightOffset = 0;
        
        // Judge the angle value.
        switch (m_inpdata.getM_iAngle()) {
        // 0 degree(rotate right 0 degree)
        case 0:
            // Half the unused space, e.g. box height 100 gives (100 - 34) / 2 = 33. It is added to
            // the far edge only. A negative value means the lines are taller than the box.
            dHightOffset = (m_inpdata.getM_dTextBoxRBPosY() - m_inpdata.getM_dTextBoxLUPosY() - dWordsHight) / 2;
            dRBPosY = dLUPosY + m_inpdata.getM_dFontSize() + dHightOffset;
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment
                dLUPosY = dLUPosY + m_inpdata.getM_dFontSize() + m_inpdata.getM_dLinePitch();
                dRBPosY = dRBPosY + m_inpdata.getM_dFontSize() + m_inpdata.getM_dLinePitch();
            }
            return pos;
        // 90 degree(rotate right 90 degree)
        case 90:
            // At 90 degrees the unused space is taken from the box width, since lines advance
            // along X.
            dHightOffset = (m_inpdata.getM_dTextBoxRBPosX() - m_inpdata.getM_dTextBoxLUPosX() - dWordsHight) / 2;
            dRBPosX = dLUPosX + m_inpdata.getM_dFontSize() + dHightOffset;
            
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment.
                dLUPosX = dLUPosX + m_inpdata.getM_dFontSize() + m_inpdata.getM_dLinePitch();
                dRBPosX = dRBPosX + m_inpdata.getM_dFontSize() + m_inpdata.getM_dLinePitch();
            }
            return pos;
        // 180 degree(rotate right 180 degree)
        case 180:
            dHightOffset = (m_inpdata.getM_dTextBoxRBPosY() - m_inpdata.getM_dTextBoxLUPosY() - dWordsHight) / 2;
            // At 180 degrees the offset is measured from the bottom edge, mirroring case 0.
            dLUPosY = dRBPosY - m_inpdata.getM_dFontSize() - dHightOffset;
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment.
                dLUPosY = dLUPosY - m_inpdata.getM_dFontSize() - m_inpdata.getM_dLinePitch();
                dRBPosY = dRBPosY - m_inpdata.getM_dFontSize() - m_inpdata.getM_dLinePitch();
            }
            return pos;
        // 270 degree(rotate right 270 degree)
        case 270:
            dHightOffset = (m_inpdata.getM_dTextBoxRBPosX() - m_inpdata.getM_dTextBoxLUPosX() - dWordsHight) / 2;
            dLUPosX = dRBPosX - m_inpdata.getM_dFontSize() - dHightOffset;
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment
                dLUPosX = dLUPosX - m_inpdata.getM_dFontSize() - m_inpdata.getM_dLinePitch();
                dRBPosX = dRBPosX - m_inpdata.getM_dFontSize() - m_inpdata.getM_dLinePitch();
            }
            return pos;
        default:
            return null;
        }
    }

    /**
     * Calculate TextBox data with bottom position fix.
     * @return : The double array of TextBox.
     * @Input : None.
     */
    private double[][] calcLinePosOfBottom() {

        double[][] pos = new double[m_iTextBoxNum][4];
        
        double dLUPosX = m_inpdata.getM_dTextBoxLUPosX();
        double dLUPosY = m_inpdata.getM_dTextBoxLUPosY();
        double dRBPosX = m_inpdata.getM_dTextBoxRBPosX();
        double dRBPosY = m_inpdata.getM_dTextBoxRBPosY();

        // Judege the angle value.
        switch (m_inpdata.getM_iAngle()) {
        // 0 degree(rotate right 0 degree)
        case 0:
            // The array is filled from the last index, so pos[0] is still the first line, placed
            // furthest from the box bottom. E.g. bottom 100, font 12, pitch 3, two lines: pos[1]
            // is 88-100 and pos[0] is 73-85.
            dLUPosY = dRBPosY - m_inpdata.getM_dFontSize();
            // line data calculation
            for (int i=m_iTextBoxNum-1; i>=0; i--) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment
                dLUPosY = dLUPosY - m_inpdata.getM_dFontSize() - m_inpdata.getM_dLinePitch();
                dRBPosY = dRBPosY - m_inpdata.getM_dFontSize() - m_inpdata.getM_dLinePitch();
            }
            return pos;
            
        // 90 degree
        case 90:
            dLUPosX = dRBPosX - m_inpdata.getM_dFontSize();
            // Calculate every line
            for (int i=m_iTextBoxNum-1; i>=0; i--) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment
                dLUPosX = dLUPosX - m_inpdata.getM_dFontSize() - m_inpdata.getM_dLinePitch();
                dRBPosX = dRBPosX - m_inpdata.getM_dFontSize() - m_inpdata.getM_dLinePitch();
            }
            return pos;
        // 180 degree(rotate right 180 degree)
        case 180:
            // At 180 degrees the last line is placed against the box top, and earlier lines move
            // down.
            dRBPosY = dLUPosY + m_inpdata.getM_dFontSize();
            for (int i=m_iTextBoxNum-1; i>=0; i--) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment
                dLUPosY = dLUPosY + m_inpdata.getM_dFontSize() + m_inpdata.getM_dLinePitch();
                dRBPosY = dRBPosY + m_inpdata.getM_dFontSize() + m_inpdata.getM_dLinePitch();
            }
            return pos;
        // 270 degree(rotate right 270 degree)
        case 270:
            // At 270 degrees the last line is placed against the left edge, and earlier lines move
            // right.
            dRBPosX = dLUPosX + m_inpdata.getM_dFontSize();
            for (int i=m_iTextBoxNum-1; i>=0; i--) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment
                dLUPosX = dLUPosX + m_inpdata.getM_dFontSize() + m_inpdata.getM_dLinePitch();
                dRBPosX = dRBPosX + m_inpdata.getM_dFontSize() + m_inpdata.getM_dLinePitch();
            }
            return pos;
        default:
            return null;
        }
    }

    /**
     * Calculate TextBox data with Even position.
     * The text box is divided evenly among the lines.
     * @return : The double array of TextBox.
     * @Input : None.
     */
    private double[][] calcLinePosOfEvenness() {
        // rectangle data putting table
        double[][] pos = new double[m_iTextBoxNum][4];

        double dLUPosX = m_inpdata.getM_dTextBoxLUPosX();
        double dLUPosY = m_inpdata.getM_dTextBoxLUPosY();
        double dRBPosX = m_inpdata.getM_dTextBoxRBPosX();
        double dRBPosY = m_inpdata.getM_dTextBoxRBPosY();
        // With zero lines the division below yields infinity or NaN. No row is written, so an
        // empty array is returned.
        double dOffset = 0;

        // Judege the angle value.
        switch (m_inpdata.getM_iAngle()) {
        // 0 degree(rotate right 0 degree)
        case 0:
            // Middle position value.
            dOffset = ((dRBPosY - dLUPosY) / (m_iTextBoxNum) - m_inpdata.getM_dFontSize()) / 2;
            // Each line gets an equal slot of span / count, and dOffset is half of what the font
            // leaves free in a slot. E.g. height 90, 3 lines, font 10: slot 30, dOffset 10, rows
            // start at 0, 30 and 60. The step, font + 2 * dOffset, equals the slot.
            dRBPosY = dLUPosY + m_inpdata.getM_dFontSize() + dOffset;
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment.
                dLUPosY = dLUPosY + m_inpdata.getM_dFontSize() + dOffset + dOffset;
                dRBPosY = dRBPosY + m_inpdata.getM_dFontSize() + dOffset + dOffset;
            }
            return pos;
            
        // 90 degree
        case 90:
            // Middle position value
            dOffset = ((dRBPosX - dLUPosX) / (m_iTextBoxNum) - m_inpdata.getM_dFontSize()) / 2;
            dRBPosX = dLUPosX + m_inpdata.getM_dFontSize() + dOffset;
            // Calcluate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment.
                dLUPosX = dLUPosX + m_inpdata.getM_dFontSize() + dOffset + dOffset;
                dRBPosX = dRBPosX + m_inpdata.getM_dFontSize() + dOffset + dOffset;
            }
            return pos;
            
        // 180 degree(rotate right 180 degree)
        case 180:
            //  Middle position value.
            dOffset = ((dRBPosY - dLUPosY) / (m_iTextBoxNum) - m_inpdata.getM_dFontSize()) / 2;
            // At 180 degrees the slots are laid out from the bottom edge upward.
            dLUPosY = dRBPosY - m_inpdata.getM_dFontSize() - dOffset;
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment.
                dLUPosY = dLUPosY - m_inpdata.getM_dFontSize() - dOffset - dOffset;
                dRBPosY = dRBPosY - m_inpdata.getM_dFontSize() - dOffset - dOffset;
            }
            return pos;
            
        // 270 degree(rotate right 270 degree)
        case 270:
            // Middle position value.
            dOffset = ((dRBPosX - dLUPosX) / (m_iTextBoxNum) - m_inpdata.getM_dFontSize()) / 2;
            dLUPosX = dRBPosX - m_inpdata.getM_dFontSize() - dOffset;
            
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment.
                dLUPosX = dLUPosX - m_inpdata.getM_dFontSize() - dOffset - dOffset;
                dRBPosX = dRBPosX - m_inpdata.getM_dFontSize() - dOffset - dOffset;
            }
            return pos;
        default:
            return null;
        }
    }

    /**
     * Calculate TextBox data with multiple position fix(Upper, bottom line).
     * The remaining space is spread between the lines.
     * @return : The double array of TextBox.
     * @Input : None.
     */
    private double[][] calcLinePosOfBothends() {

        double[][] pos = new double[m_iTextBoxNum][4];

        double dLUPosX = m_inpdata.getM_dTextBoxLUPosX();
        double dLUPosY = m_inpdata.getM_dTextBoxLUPosY();
        double dRBPosX = m_inpdata.getM_dTextBoxRBPosX();
        double dRBPosY = m_inpdata.getM_dTextBoxRBPosY();
        // Number of half gaps between the lines.
        int iCount = m_iTextBoxNum * 2 - 2;
        // Half of the gap between two lines.
        double dOffset = 0;
        
        // Judge the angle value.
        switch (m_inpdata.getM_iAngle()) {
        // 0 degree(rotate right 0 degree)
        case 0:
            // The space left after all lines is split over (count - 1) gaps of 2 * dOffset each.
            // E.g. height 100, 3 lines, font 10: (100 - 30) / 4 = 17.5 and the step is 45. Rows
            // are 0-10, 45-55 and 90-100, so the last line ends on the box bottom.
            dOffset = (dRBPosY - dLUPosY - m_inpdata.getM_dFontSize() * m_iTextBoxNum) / iCount;
            // Ensure one line arrangement.
            dRBPosY = dLUPosY + m_inpdata.getM_dFontSize();
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                // With a single line iCount is 0 and dOffset is infinite or NaN. It is applied
                // only after that line is stored, so the line sits at the top edge.
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment.
                dLUPosY = dLUPosY + m_inpdata.getM_dFontSize() + dOffset + dOffset;
                dRBPosY = dRBPosY + m_inpdata.getM_dFontSize() + dOffset + dOffset;
            }
            return pos;
            
        // 90 degree(rotate right 90 degree)
        case 90:
            // At 90 degrees the same split uses the box width.
            dOffset = (dRBPosX - dLUPosX - m_inpdata.getM_dFontSize() * m_iTextBoxNum) / iCount;
            // ensure one line arrangement value
            dRBPosX = dLUPosX + m_inpdata.getM_dFontSize();
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment.
                dLUPosX = dLUPosX + m_inpdata.getM_dFontSize() + dOffset + dOffset;
                dRBPosX = dRBPosX + m_inpdata.getM_dFontSize() + dOffset + dOffset;
            }
            return pos;
            
        // 180 degree(rotate right 180 degree)
        case 180:
            // At 180 degrees the first line sits on the bottom edge and lines step upward.
            dOffset = (dRBPosY - dLUPosY - m_inpdata.getM_dFontSize() * m_iTextBoxNum) / iCount;
            // Ensure one line arrangemnet.
            dLUPosY = dRBPosY - m_inpdata.getM_dFontSize();
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment.
                dLUPosY = dLUPosY - m_inpdata.getM_dFontSize() - dOffset - dOffset;
                dRBPosY = dRBPosY - m_inpdata.getM_dFontSize() - dOffset - dOffset;
            }
            return pos;
            
        // 270 degree(rotate right 270 degree)
        case 270:
            // At 270 degrees the first line sits on the right edge and lines step left.
            dOffset = (dRBPosX - dLUPosX - m_inpdata.getM_dFontSize() * m_iTextBoxNum) / iCount;
            // Ensure one line arrangement.
            dLUPosX = dRBPosX - m_inpdata.getM_dFontSize();
            // Calculate every line.
            for (int i=0; i<m_iTextBoxNum; i++) {
                pos[i][0] = dLUPosX;
                pos[i][1] = dLUPosY;
                pos[i][2] = dRBPosX;
                pos[i][3] = dRBPosY;
                // Line adjustment.
                dLUPosX = dLUPosX - m_inpdata.getM_dFontSize() - dOffset - dOffset;
                dRBPosX = dRBPosX - m_inpdata.getM_dFontSize() - dOffset - dOffset;
            }
            return pos;
        default:
            return null;
        }
    }
}
