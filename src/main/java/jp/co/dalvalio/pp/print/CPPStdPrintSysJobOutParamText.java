/*
 * Carries one text item produced when a job object is broken down: its font, characters, data
 * type, colour and text control option. The printer loop reads these fields directly, together
 * with the inherited coordinates, and passes them to the print system's text output call.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Color;

public class CPPStdPrintSysJobOutParamText extends CPPStdPrintSysJobOutParam {
  CPPStdPrintSysDataFont m_font;
  char [] m_szStr;
  int m_iDataType;
  Color m_color;
  CPPStdPrintSysDataTextControlOption m_tco1;
  
  public CPPStdPrintSysJobOutParamText ()
  {
    // Font and text control option start as fresh objects, so they are non-null unless setTco1
    // replaces the option.
    m_font = new CPPStdPrintSysDataFont();
    m_tco1 = new CPPStdPrintSysDataTextControlOption();
  }
  public CPPStdPrintSysDataFont getFont ()
  {
    return m_font;
  }
  public void setStr (String szStr)
  {
    // Stores the string as a new char array; a null argument throws NullPointerException.
    m_szStr = szStr.toCharArray();
  }
  public char []  getStr ()
  {
    return m_szStr;
  }
  public void setColor (Color color)
  {
    m_color = color;
  }
  public Color getColor ()
  {
    return m_color;
  }
  public void setTco1 (CPPStdPrintSysDataTextControlOption tco1)
  {
    m_tco1 = tco1;
  }
  public CPPStdPrintSysDataTextControlOption getTco1 ()
  {
    return m_tco1;
  }
}
