package jp.co.dalvalio.pp;

/**
 * 時間の四則演算を行います。（加算のみ実装済み）
 *
 */

public class CPPOPCalcurateTime {

//メソッド群

	/**
	 * 時刻を足し算します。引数は適合チェックしませんのでお気をつけください。
	 *
	 * @param sz1  : 時刻文字列 // ex. "11", "2:00", "3:12"
	 * @param sz2  : 時刻文字列 // ex. "11", "2:00", "3:12"
	 * @return : 足し算結果の文字列 // ex. "2:00" + "3:12" ⇒ "5:12"
	 *
	 */
	public static String plus(String sz1, String sz2) {
	    // Arguments are not checked here. A null string fails later in getMinutes.
	    String[] sza = { sz1, sz2 };
		return total( sza );
	}


	/**
	 * 時刻集計計算関数
	 *
	 * @param szTime : 時刻文字列 // ex. new String[]{"11", "2:00", "3:12"}
	 * @return : 計算結果文字列 // ex. "5:23"
	 *
	 */
	public static String total( String[] szTime ) {

		//引数チェックするべきだけれど　握り潰しではないからよしとする。
		if ( szTime == null ) throw new RuntimeException("CPPOPCalcurateTime::total::引数がNULLです。");
		// An empty array is rejected instead of returning "0:00".
		if ( szTime.length <= 0 ) throw new RuntimeException("CPPOPCalcurateTime::total::文字列がありません。");

		// 分に換算して合計する
		long loMinTotal = 0;
		for (int i=0, l0 = szTime.length ; i<l0 ; ++i) {
			loMinTotal = loMinTotal + getMinutes(szTime[i]);
		}

		//返します
		return formatFromMinutes(loMinTotal);
	}

////////////////////////////////////////////////////////////////////////////
//
//	補助関数・時間計算はこいつだけ
//
////////////////////////////////////////////////////////////////////////////

	/**
	 * 分数表記を時刻に変更します。
	 *  ⇒ 数値を時刻と思うイメージの表示となります。
	 *
	 * @param  lo : 分数 ex:2時間で120
	 * @return : hh:mm表記の文字列
	 */
	public static String formatFromMinutes(long lo) {
		// The sign is split off so that hours and minutes come from the absolute value. For
		// example, -90 becomes "-1:30".
		boolean fPlus =  (lo >= 0);
		long loAbs = Math.abs(lo);

		long loHour = loAbs/60;
		long loMin = loAbs%60;

		String szHour = loHour + "";
		String szMin = "";
		// Minutes are padded to two digits and hours are not. For example, 125 gives "2:05" and
		// 605 gives "10:05".
		if (loMin < 10) szMin = "0";
		szMin = szMin + loMin;

		return (fPlus ? "" : "-") + szHour + ":" + szMin;
	}

	/**
	 * 時刻表記を分数に変更します。
	 *  ex. 1:55 ⇒ 115
	 *
	 * argument:
	 * 		szSrc : String 時間表記文字列
	 * 			hh:mm または mm
	 *
	 * return:
	 * 		minutes : long
	 */
	public static long getMinutes(String szSrc) {
		long loMin = 0;

		//コロンがあるかないかで解釈を変える
		if ( szSrc.indexOf(':') == -1 ) {
			//コロンがない ⇒ 分として扱う
			if ( szSrc.equals("") ) szSrc = "0";
			// Without a colon, the value is taken as plain minutes with no limit of 60 and may be
			// negative. "90" gives 90 and "-30" gives -30. A non-numeric string throws
			// NumberFormatException.
			loMin= Long.parseLong(szSrc);
		} else {
			//コロンがある
			String[] szTokens= CMyUtil.split(szSrc, ':');

			//想定外の配列数はエラー
			if ( szTokens.length != 2 ) throw new RuntimeException("時間計算できねー。");

			boolean fPlus = true;

			// An empty hour part counts as 0, so ":30" gives 30.
			if ( szTokens[0].equals("") ) szTokens[0] = "0";
			// 時間部の符号を分にも適用する（"-0:30" 対策）
			fPlus = ( szTokens[0].charAt(0) != '-' );

			// "-0" parses to 0, which is why the sign was read from the text first. "-0:30" gives
			// -30 and "-1:30" gives -60 - 30 = -90.
			long lo = Long.parseLong(szTokens[0]);
			loMin = lo * 60;

			if ( szTokens[1].equals("") ) szTokens[1] = "0";

			lo = Long.parseLong(szTokens[1]);
			// The minute part must be 0 to 59 and unsigned. "1:60" and "1:-5" both throw.
			if ( lo < 0 || 60 <= lo ) throw new RuntimeException("分数表示が60進でない。");
			loMin = loMin + (fPlus ? lo : -lo);
		}
		return loMin;
	}


//終了
}
