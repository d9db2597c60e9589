// Stand-in for the game's native library cocos2dcpp: a Robolectric shadow of NativeUtils' native method,
// kept with ShadowClashOfHeroes' calls.
package cocos2dcpp;

import com.galdanex.ClashOfHeroes.NativeUtils;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeUtils.class)
public class ShadowNativeUtils {

	@Implementation
	protected static void nativeSwitch(int[] gameSwitch) {
		ShadowClashOfHeroes.call("nativeSwitch(" + Arrays.toString(gameSwitch) + ")");
	}
}
