/*
 * An empty Cocos2dxActivity subclass with no behaviour of its own.
 */
package com.galdanex.ClashOfHeroes;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UtilActivity extends Cocos2dxActivity {
}
