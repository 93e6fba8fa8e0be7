/*
 * Unit tests pinning how Reflect loads classes by name, with or without a class loader, creates
 * instances, writes fields and calls methods by name. Each nested class is a fixture for one
 * lookup case, and a missing class, field or method must raise ReflectException.
 */
package com.app.sdk.core.lib.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReflectTest {

	public static class Open {
	}

	public static class Single {
		/**
		 * This no-arg constructor is private, yet newInstance is still expected to reach it.
		 */
		private Single(){}
	}

	public static class Sized extends Open {
		/**
		 * The only constructor takes an argument, so newInstance without arguments must throw.
		 */
		public Sized(int size){}
	}

	static class Base {
		private Object value;

		Object value() {
			return value;
		}
	}

	static class Child extends Base {
	}

	static class Calc {
		private int count;

		String exact(String s) {
			return s + "!";
		}

		int add(int a, int b) {
			return a + b;
		}

		String kind(Object o) {
			return o == null ? "null" : "object";
		}

		static String twice(String s) {
			return s + s;
		}

		void inc() {
			count++;
		}

		int count() {
			return count;
		}
	}

	@Test
	public void forNameThenNewInstance() {
		assertTrue(Reflect.forName(Open.class.getName()).newInstance().get() instanceof Open);
		ClassLoader loader = getClass().getClassLoader();
		assertTrue(Reflect.forName(Single.class.getName(), loader).newInstance().get() instanceof Single);
		assertThrows(ReflectException.class, () -> Reflect.forName(Sized.class.getName()).newInstance());
	}

	@Test
	public void setPrivateSuperclassFieldUnwrapsReflect() {
		Reflect child = Reflect.forName(Child.class.getName()).newInstance();
		Reflect value = Reflect.forName(Open.class.getName()).newInstance();
		// The field is declared private in Base, and the stored object must be the wrapped one,
		// not the Reflect wrapper.
		assertSame(value.get(), child.set("value", value).call("value").get());
	}

	@Test
	public void callExactCompatibleNullStaticAndChained() {
		Reflect calc = Reflect.forName(Calc.class.getName()).newInstance();
		assertEquals("a!", calc.call("exact", "a").get());
		// Integer arguments must match the primitive int parameters.
		assertEquals(Integer.valueOf(5), calc.call("add", 2, 3).get());
		// A null argument still has to match the Object parameter.
		assertEquals("null", calc.call("kind", (Object) null).get());
		// Calls on the class wrapper without an instance, reaching the static method.
		assertEquals("abab", Reflect.forName(Calc.class.getName()).call("twice", "ab").get());
		// Calls to the void inc keep acting on the same object, so two increments read back as 2.
		assertEquals(Integer.valueOf(2), calc.call("inc").call("inc").callNoArgs("count").get());
	}

	@Test
	public void invokeByBareName() {
		Reflect calc = Reflect.forName(Calc.class.getName()).newInstance();
		assertEquals(Integer.valueOf(0), calc.invoke("count").get());
	}

	@Test
	public void unknownNamesThrow() {
		final Reflect calc = Reflect.forName(Calc.class.getName()).newInstance();
		assertThrows(ReflectException.class, () -> Reflect.forName("no.such.Type"));
		assertThrows(ReflectException.class, () -> calc.set("missing", 1));
		assertThrows(ReflectException.class, () -> calc.call("missing"));
	}
}
