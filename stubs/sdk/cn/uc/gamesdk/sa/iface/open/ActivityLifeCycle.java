// Stand-in for the UC game SDK: the activity events it is told of.
package cn.uc.gamesdk.sa.iface.open;

public enum ActivityLifeCycle {
	LIFE_ON_CREATE
}
