/*
 * Drives a StringBuilder entirely through Reflect, chaining calls and reading results back as
 * typed values.
 */
import com.app.sdk.core.lib.reflect.Reflect;

public class ReflectExample {

	public static void main(String[] args) {
		Reflect builder = Reflect.forName("java.lang.StringBuilder").newInstance();
		// The text becomes "[answer=42", with length 10.
		builder.call("append", "answer=").call("append", 6 * 7).call("insert", 0, "[");
		String text = builder.callNoArgs("toString").get();
		Integer length = builder.call("length").get();
		System.out.println(text + " (length " + length + ")");
	}
}
