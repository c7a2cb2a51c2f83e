// Stand-in for the native game engine's side of BusinessOperation.CommandBusinessFromAndroid:
// a Robolectric shadow (named in src/test/resources/robolectric.properties) that records each
// answer the engine gets in RECEIVED and prints it.
package engine;

import com.yq.dstzb.BusinessOperation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(BusinessOperation.class)
public class ShadowBusinessOperation {

    public static final List<String> RECEIVED = new ArrayList<>();

    @Implementation
    public static void CommandBusinessFromAndroid(String data) {
        RECEIVED.add(data);
        System.out.println("engine got: " + data);
    }
}
