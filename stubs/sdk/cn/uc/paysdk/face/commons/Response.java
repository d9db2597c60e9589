// Stand-in for UC's pay SDK: an answer, its type (101: paid) and its JSON data.
package cn.uc.paysdk.face.commons;

public class Response {

	private final int type;
	private final String data;

	public Response(int type, String data) {
		this.type = type;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public String getData() {
		return data;
	}

	public void setMessage(String message) {
	}
}
