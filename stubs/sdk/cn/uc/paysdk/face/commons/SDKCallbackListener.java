// Stand-in for UC's pay SDK: the listener of a payment.
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {

	void onSuccessful(int statusCode, Response response);

	void onErrorResponse(SDKError error);
}
