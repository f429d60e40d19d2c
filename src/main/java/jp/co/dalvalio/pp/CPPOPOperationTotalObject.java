/*
 * Marker token for a totals symbol; the constructor ignores its character and stores nothing.
 */
package jp.co.dalvalio.pp;

/**
*	CPPOPOperationTotalObject(集計記号 集 / 総)
*	字句として置かれるだけで、演算では評価しない。
*/
class CPPOPOperationTotalObject
{
	CPPOPOperationTotalObject(char cOp)
	{
	}
}
