/*
 * Holds the optional settings that decide how empty numbers (+∞) and division by zero behave in
 * arithmetic, comparisons and number fields. Each setting starts at its built-in default; update
 * loads the properties bundle and overwrites only keys whose values are among the allowed words.
 * The double getters translate phi, zero and error into +∞, 0.0 and NaN, while comparison and
 * display settings are returned as strings. IsPropertyFileExist reports whether the last update
 * found the bundle.
 */
package jp.co.dalvalio.pp;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 詳細設定(プロパティファイル printproforpdfoption)
 *
 * <p>空の数値(PHI:+∞)やゼロ除算を演算・数字項目でどう扱うかを指定する。
 * クラスパス上に printproforpdfoption.properties が無い場合は、IsPropertyFileExist が 0 を返し、
 * 呼び出し側は通常の算術を行う。
 *
 * <p>キーと値(省略時・不正値は括弧内の値)
 * <ul>
 * <li>four_arithmetic_operation_with_empty : 四則演算のオペランドがPHIの場合 phi/zero/error (phi)
 * <li>four_arithmetic_operation_result_with_phi : オペランドにPHIがある四則演算の結果 phi/zero/error (phi)
 * <li>divided_by_zero : ゼロ除算の結果 phi/zero/error (error)
 * <li>comparison_operation_number_with_empty : 数値と空文字列の == true/false/entirefalse (false)
 * <li>notequal_operation_number_with_empty : 数値と空文字列の != true/false/entirefalse (true)
 * <li>equal_operation_with_empty_phi : PHIと空文字列の == true/false (true)
 * <li>notequal_operation_with_empty_phi : PHIと空文字列の != true/false (false)
 * <li>default_value_for_type_number : 数字属性の空データの値 phi/zero/error (phi)
 * <li>display_phi : PHIの表示 none(何も出さない)/error(数字エラー) (none)
 * </ul>
 * phi は +∞、zero は 0、error は NaN を表す。
 */
public class CPPPropertiesEnv {

	/** プロパティファイル名 */
	static final String szPROPFILENAME = "printproforpdfoption";

	/** プロパティファイルの内容(無い場合は null) */
	private ResourceBundle m_bundle = null;

	/**
	 * Defaults used when no bundle is loaded or a key is missing or invalid; they match the
	 * defaults listed in the class comment.
	 */
	private String m_strFourArithmeticOperationWithEmpty = "phi";
	private String m_strFourArithmeticOperationResultWithPhi = "phi";
	private String m_strDivdedByZero = "error";
	private String m_strEqualOperationNumberWithEmpty = "false";
	private String m_strNotequalOperationNumberWithEmpty = "true";
	private String m_strEqualOperationWithEmptyPhi = "true";
	private String m_strNotEqualOperationWithEmptyPhi = "false";
	private String m_strDefaultValueForTypeNumber = "phi";
	private String m_strDisplayPhi = "none";

	public CPPPropertiesEnv() {
	}

	/**
	 * プロパティファイルを読み込み、設定値を更新する。
	 */
	public void update() {
		try {
			// ResourceBundle.getBundle searches the classpath for the base name, trying candidate
			// names for the default locale.
			m_bundle = ResourceBundle.getBundle(szPROPFILENAME);
		} catch (MissingResourceException e) {
			// Without a bundle the fields keep the values they already hold, so a first call
			// leaves every default in place.
			m_bundle = null;
			return;
		}
		// Each current value serves as the fallback, so a later update with a missing key keeps
		// the value from the previous load.
		m_strFourArithmeticOperationWithEmpty = getValue("four_arithmetic_operation_with_empty", m_strFourArithmeticOperationWithEmpty, new String[] { "phi", "zero", "error" });
		m_strFourArithmeticOperationResultWithPhi = getValue("four_arithmetic_operation_result_with_phi", m_strFourArithmeticOperationResultWithPhi, new String[] { "phi", "zero", "error" });
		m_strDivdedByZero = getValue("divided_by_zero", m_strDivdedByZero, new String[] { "phi", "zero", "error" });
		m_strEqualOperationNumberWithEmpty = getValue("comparison_operation_number_with_empty", m_strEqualOperationNumberWithEmpty, new String[] { "true", "false", "entirefalse" });
		m_strNotequalOperationNumberWithEmpty = getValue("notequal_operation_number_with_empty", m_strNotequalOperationNumberWithEmpty, new String[] { "true", "false", "entirefalse" });
		m_strEqualOperationWithEmptyPhi = getValue("equal_operation_with_empty_phi", m_strEqualOperationWithEmptyPhi, new String[] { "true", "false" });
		m_strNotEqualOperationWithEmptyPhi = getValue("notequal_operation_with_empty_phi", m_strNotEqualOperationWithEmptyPhi, new String[] { "true", "false" });
		m_strDefaultValueForTypeNumber = getValue("default_value_for_type_number", m_strDefaultValueForTypeNumber, new String[] { "phi", "zero", "error" });
		m_strDisplayPhi = getValue("display_phi", m_strDisplayPhi, new String[] { "none", "error" });
	}

	/**
	 * キーの値を取得する(キーが無い・値が不正な場合は省略時の値)
	 */
	private String getValue(String szKey, String szDefault, String[] szValues) {
		try {
			// m_bundle is non-null here because update assigns it before calling. A missing key
			// throws MissingResourceException and a value outside szValues falls through; both
			// return szDefault. Spaces are trimmed, so " zero " is accepted.
			String szValue = m_bundle.getString(szKey).trim();
			for (int i = 0; i < szValues.length; i++) {
				if (szValues[i].equals(szValue)) {
					return szValue;
				}
			}
		} catch (MissingResourceException e) {
		}
		return szDefault;
	}

	/**
	 * phi/zero/error を数値にする
	 */
	private static double toDouble(String szValue) {
		// Any string other than phi or zero, including error, becomes NaN.
		if (szValue.equals("phi")) {
			return Double.POSITIVE_INFINITY;
		} else if (szValue.equals("zero")) {
			return 0.0;
		}
		return Double.NaN;
	}

	/**
	 * プロパティファイルの有無
	 *
	 * @param szPropFileName プロパティファイル名
	 * @return 1:有り 0:無し
	 */
	public int IsPropertyFileExist(String szPropFileName) {
		// Returns 1 only when the last update loaded a bundle and the name equals szPROPFILENAME
		// exactly; any other name gives 0.
		if (m_bundle != null && szPROPFILENAME.equals(szPropFileName)) {
			return 1;
		}
		return 0;
	}

	/**
	 * 四則演算のオペランドを変換する(PHIの場合のみ設定値にする)
	 */
	public double getFourArithmeticOperationxxxAsdouble(double dValue) {
		// Only +∞ is remapped: with the setting zero, +∞ becomes 0.0, while 5.0 or NaN pass
		// through unchanged.
		if (dValue == Double.POSITIVE_INFINITY) {
			return toDouble(m_strFourArithmeticOperationWithEmpty);
		}
		return dValue;
	}

	/**
	 * オペランドのどちらかがPHIの四則演算の結果
	 */
	public double getFourArithmeticOperationResultPhiandphiOrR(double dA, double dB) {
		// The result depends only on the setting; with the default phi it is +∞ whatever dA and dB
		// are.
		return toDouble(m_strFourArithmeticOperationResultWithPhi);
	}

	/**
	 * ゼロ除算の結果
	 */
	public double getDivdedByZeroAsdouble() {
		// With the default error, a division by zero yields NaN.
		return toDouble(m_strDivdedByZero);
	}

	/**
	 * 数値と空文字列の == の結果(true/false/entirefalse)
	 */
	public String getEqualOperationNumberWithEmpty() {
		return m_strEqualOperationNumberWithEmpty;
	}

	/**
	 * 数値と空文字列の != の結果(true/false/entirefalse)
	 */
	public String getNotequalOperationNumberWithEmpty() {
		return m_strNotequalOperationNumberWithEmpty;
	}

	/**
	 * PHIと空文字列の == の結果(true/false)
	 */
	public String getEqualOperationWithEmptyPhi() {
		return m_strEqualOperationWithEmptyPhi;
	}

	/**
	 * PHIと空文字列の != の結果(true/false)
	 */
	public String getNotEqualOperationWithEmptyPhi() {
		return m_strNotEqualOperationWithEmptyPhi;
	}

	/**
	 * 数字属性の空データの値
	 */
	public double getDefaultValueForTypeNumberAsdouble() {
		// With the default phi an empty number field reads as +∞; zero makes it 0.0.
		return toDouble(m_strDefaultValueForTypeNumber);
	}

	/**
	 * PHIの表示(none/error)
	 */
	public String getDisplayPhi() {
		return m_strDisplayPhi;
	}
}
