/*
 * Decides whether today still falls inside a fixed usage period. checkDurationOfUse reads the
 * current date from a default-zone Calendar and compares it with the expiry year, month and day
 * fields, read through their getters. It compares the year first, then the month, then the day,
 * returning as soon as one level differs, and the expiry day itself still counts as usable.
 */
package jp.co.dalvalio.pp.pdf;

import java.util.Calendar;

/**
 * 試用期間を確認する為のクラス。
 *
 */
public class CTrialCheck {

	private int m_iEvaluationVersionExpireonYear = 2013;
	private int m_iEvaluationVersionExpireonMonth = 9;
	private int m_iEvaluationVersionExpireonDay = 30;

	/**
	 * Calendar.MONTH is zero-based, so the month step adds 1 before comparing: a September reading
	 * of 8 becomes 9 and then equals a month field of 9, which passes the check on to the day
	 * step.
	 */
	protected boolean checkDurationOfUse() {

		Calendar calender = Calendar.getInstance();
		int iNowYear;
		int iNowMonth;
		int iNowDay;


		//現在の年度取得
		iNowYear = calender.get(Calendar.YEAR);
		//有効期限の年度より小さい場合は利用可能。
		if (iNowYear < getEvaluationVersionExpireonYear()) {
			return true;
		}
		//有効期限の年度より大きい場合は利用不可能。
		if (iNowYear > getEvaluationVersionExpireonYear()) {
			return false;
		}

		//現在の月を取得
		iNowMonth = calender.get(Calendar.MONTH) + 1;
		//有効期限の月より小さい場合は利用可能。
		if (iNowMonth < getEvaluationVersionExpireonMonth()) {
			return true;
		}
		//有効期限の月より大きい場合は利用不可能。
		if (iNowMonth > getEvaluationVersionExpireonMonth()) {
			return false;
		}

		//現在の日を取得
		iNowDay = calender.get(Calendar.DAY_OF_MONTH);
		//有効期限の日にちより小さい又は等しい場合は利用可能。
		if (iNowDay <= getEvaluationVersionExpireonDay()) {
			return true;
		}

		return false;

	}

	public int getEvaluationVersionExpireonDay() {
		return m_iEvaluationVersionExpireonDay;
	}

	public int getEvaluationVersionExpireonMonth() {
		return m_iEvaluationVersionExpireonMonth;
	}

	public int getEvaluationVersionExpireonYear() {
		return m_iEvaluationVersionExpireonYear;
	}



}
