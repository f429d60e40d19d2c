package jp.co.dalvalio.pp;

	/**
	 * Settings for one print job. The clone rebuilds the object through the constructor instead of
	 * copying fields.
	 */
	public class CPPRuntimeEnv implements Cloneable{
		/** 上書きなし */
		public static final int FORMSELMODE_USEBASE						= 0;
		/** フィールド指定 */
		public static final int FORMSELMODE_FIELDSPECIFY				= 1;
		/** 選択した帳票をベースに、参照フィールドが変わる度に連番リセット */
		public static final int FORMSELMODE_BASEINC_RENBANRESET		= 2;
		/** 選択した帳票をベースに、参照フィールドが変わる度に連番継続 */
		public static final int FORMSELMODE_BASEINC_RENBANCONT			= 3;
		/** フィールド指定 存在しない帳票はデフォルト帳票を使用*/
		public static final int FORMSELMODE_FIELDSPECIFY_WITHDEFAULT = 11;
		
		
		/** ジョブ（名） */
		String m_szJobName;
		/** 詳細設定 */
		public CPPPropertiesEnv m_pppropertiesenv;
		/** プリンター指定 */
		public int m_iUseDefPrinter;
		
		/** <formselectmode> 帳票切り替え指定モード */
		public int m_iFormSelectMode;
		/** <baseformid> ベースにする帳票のインデックスを指定(index) */
		public int m_iBaseFormID;
		/** <selectfieldid> 帳票選択時に利用するフィールドのインデックス(index) */
		public int m_iFormSelectFieldID;
		/** <breakfieldid> ページブレイクをするフィールドのインデックス(index) */
		public int m_iPageBreakFieldID;
		/** <startpage> 印刷開始頁 */
		public int m_iStartPageNumber;
		/** <endpage> 印刷終了頁 */
		public int m_iEndPageNumber;
		/** <adjustx> 印刷位置調整値(X軸) */
		public int m_iAdjustX;
		
		/** <adjusty> 印刷位置調整値(Y軸) */
		public int m_iAdjustY;
		/** 倍率 */
		public int m_iScale;
		/** コピー部数 */
		public int m_iNumCopy;
		public int m_iLabelStartPos;
		
		/**
		 * コンストラクタ
		 * @param szJobName ジョブ名称。
		 * @param iUseDefPrinter プリンターの指定
		 * @param iBaseFormID 基準帳票
		 * @param iFormSelectMode 帳票の選択モード。
		 * @param iFormSelectFieldID 帳票切り替え用フィールド
		 * @param iPageBreakFieldID 改頁用フィールド
		 * @param iStartPageNumber 開始頁
		 * @param iEndPageNumber 終了頁
		 * @param iAdjustX X軸微調整
		 * @param iAdjustY Y軸微調整
		 * @param iScale 倍率微調整。percent表示
		 * @param iNumCopy コピー部数。
		 * @param iLabelStartPos ラベル開始位置
		 */
		public CPPRuntimeEnv(
			String szJobName,
			int iUseDefPrinter,
			int iBaseFormID,
			int iFormSelectMode,
			int iFormSelectFieldID,
			int iPageBreakFieldID,
			int iStartPageNumber,
			int iEndPageNumber,
			int iAdjustX,
			int iAdjustY,
			int iScale,
			int iNumCopy,
			int iLabelStartPos
		){
			// The constructor takes iBaseFormID before iFormSelectMode, and the clone passes its
			// arguments in that same order; keep both in step when adding parameters.
			m_szJobName = szJobName;
			m_iUseDefPrinter = iUseDefPrinter;
			m_iFormSelectMode = iFormSelectMode;
			m_iBaseFormID = iBaseFormID ;
			m_iFormSelectFieldID = iFormSelectFieldID;
			m_iPageBreakFieldID = iPageBreakFieldID;
			m_iStartPageNumber = iStartPageNumber;
			m_iEndPageNumber = iEndPageNumber;
			m_iAdjustX = iAdjustX;
			m_iAdjustY = iAdjustY;
			m_iScale = iScale;

			m_iNumCopy = iNumCopy;
			m_iLabelStartPos = iLabelStartPos;
			
			// 詳細設定の情報を取得します。
			m_pppropertiesenv = new CPPPropertiesEnv();
			// Each construction, a clone included, makes a fresh CPPPropertiesEnv and calls
			// update, so a clone does not share the original's properties object. The clone also
			// throws NullPointerException when the job name is null, because it copies the name
			// with new String.
			m_pppropertiesenv.update();
		
		}
		/*
		 * インスタンスの複製を作成します。
		 */
		@Override
		protected Object clone(){return new CPPRuntimeEnv(
			new String( m_szJobName),
			m_iUseDefPrinter,
			m_iBaseFormID,
			m_iFormSelectMode,
			m_iFormSelectFieldID,
			m_iPageBreakFieldID,
			m_iStartPageNumber,
			m_iEndPageNumber,
			m_iAdjustX,
			m_iAdjustY,
			m_iScale,
			m_iNumCopy,
			m_iLabelStartPos);}
		
	}
