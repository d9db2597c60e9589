// Stand-in for the UC game SDK: the listener of its init.
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {

	void callback(int statusCode, T data);
}
