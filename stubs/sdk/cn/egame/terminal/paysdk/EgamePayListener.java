// Stand-in for China Telecom's Egame pay SDK: the listener of a payment.
package cn.egame.terminal.paysdk;

public interface EgamePayListener {

	void paySuccess(String toolsAlias);

	void payFailed(String toolsAlias, int errorCode);

	void payCancel(String toolsAlias);
}
