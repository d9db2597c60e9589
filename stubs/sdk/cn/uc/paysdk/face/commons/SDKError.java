// Stand-in for UC's pay SDK: an error answer.
package cn.uc.paysdk.face.commons;

public class SDKError {

	private final String message;

	public SDKError(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "SDKError: " + message;
	}
}
