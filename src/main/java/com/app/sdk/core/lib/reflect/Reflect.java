/*
 * Wraps either a Class or an instance and offers chained reflective access: field writes, method
 * calls by argument types or by signature, and no-argument construction. A class wrapper calls
 * methods with a null target, so they run as static calls. An instance wrapper calls on its object
 * and starts lookups at its runtime class. Lookups use declared members, climb superclasses and
 * force accessibility, and each reflective failure surfaces as ReflectException.
 */
package com.app.sdk.core.lib.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import com.app.sdk.core.lib.codec.StringDecoder;

public class Reflect {
    /**
     * Maps decoded type names to the eight primitive classes, so signatures given to invoke can
     * name primitives, which Class.forName cannot load.
     */
    private static final Map<String, Class<?>> TYPES = new HashMap<String, Class<?>>();
    /**
     * True when object is the Class itself; it selects a static null target and how type()
     * resolves.
     */
    private final boolean isClass;
    final Object object;
    
	static {
		TYPES.put(StringDecoder.decode("",""), byte.class);
		TYPES.put(StringDecoder.decode("",""), int.class);
		TYPES.put(StringDecoder.decode("",""), char.class);
		TYPES.put(StringDecoder.decode("",""), boolean.class);
		TYPES.put(StringDecoder.decode("",""), short.class);
		TYPES.put(StringDecoder.decode("",""), long.class);
		TYPES.put(StringDecoder.decode("",""), float.class);
		TYPES.put(StringDecoder.decode("",""), double.class);
	}
	
	/**
	 * A null loader uses Class.forName(name); otherwise the given loader is used with
	 * initialization on; a missing class becomes ReflectException.
	 */
	private static Class<?> loadClass(String name, ClassLoader loader) {
	    try {
	        return loader == null ? Class.forName(name) : Class.forName(name, true, loader);
	    }
	    catch (ClassNotFoundException e){
	        throw new ReflectException(e);
	    }
	}
	
	public static Reflect forName(String name){
		return wrap(loadClass(name, null));
	}
	
	public static Reflect forName(String name, ClassLoader loader) {
		return wrap(loadClass(name, loader));
	}

	/**
	 * Overloads resolve by static type: a Class argument gives a class wrapper, and anything typed
	 * Object, such as a method result, gives an instance wrapper.
	 */
	private static Reflect wrap(Class<?> clazz){
		return new Reflect(clazz);
	}
	
	private static Reflect wrap(Object obj){
		return new Reflect(obj);
	}
	
	private Reflect(Class<?> clazz){
		this.object = clazz;
		this.isClass = true;
	}
	
	private Reflect(Object obj){
		this.object = obj;
		this.isClass = false;
	}
	
	/**
	 * The class where lookups start: the wrapped Class itself, or the runtime class of the wrapped
	 * instance.
	 */
	private Class<?> type() {
	    return isClass ? (Class<?>) object : object.getClass();
	}
	
    /**
     * Searches only the fields declared on clazz and returns null when the field is absent, so
     * callers can move on to the superclass.
     */
    private static Field findField(Class<?> clazz, String name) {
    	Field field = null;
    	
    	try {
    		field = clazz.getDeclaredField(name);
    	} 
    	catch (NoSuchFieldException e1) {
    	}
    	catch (Exception e) {
            throw new ReflectException(e);
        }
    	
    	return field;
    }
    
    /**
     * Maps primitives to their wrapper classes so that int and Integer compare alike;
     * box(int.class) gives Integer.class, a reference type comes back unchanged and null stays
     * null.
     */
    private static Class<?> box(Class<?> clazz) {
        Class<?> type = null;
        
        if (clazz == null) {
        	type = null;
        } 
        else if (clazz.isPrimitive()) {
        	if (boolean.class == clazz) {
        		type = Boolean.class;
        	} 
        	else if (int.class == clazz) {
        		type = Integer.class;
        	} 
        	else if (long.class == clazz) {
        		type = Long.class;
        	} 
			else if (short.class == clazz) {
				type = Short.class;
			} 
			else if (byte.class == clazz) {
				type = Byte.class;
			} 
        	else if (double.class == clazz) {
        		type = Double.class;
        	} 
        	else if (float.class == clazz) {
        		type = Float.class;
        	} 
        	else if (char.class == clazz) {
        		type = Character.class;
        	} 
        	else if (void.class == clazz) {
        		type = Void.class;
        	}
        	else
        	{
        		type = null;
        	}
        } 
        else {
        	type = clazz;
        }
        
        return type;
    }
    
    /**
     * True only when the counts agree and each boxed actual type is assignable to the boxed
     * declared type. Example: declared (int, Object) against actual (Integer, String) matches, and
     * zero against zero always matches.
     */
    private static boolean matches(Class<?>[] declaredTypes, Class<?>[] actualTypes) {
        boolean bRet = false;
    	int iLen = actualTypes.length;
    	
    	if (declaredTypes.length == iLen){
    		bRet = true;
    		
    		for (int i = 0; i < iLen; i++) {
        		// A null argument, marked by Constants.class, is accepted here for any parameter
        		// type.
        		if (actualTypes[i] == Constants.class)
                    continue;
        		
                if (box(declaredTypes[i]).isAssignableFrom(box(actualTypes[i]))){
                	continue;
                }
                else {
                	bRet = false;
                	break;
                }
            }
    	}
    	
        return bRet;
    }
    
	/**
	 * Exact match on the methods clazz declares; null on absence lets the caller climb the
	 * hierarchy.
	 */
	private static Method findMethod(Class<?> clazz, String name, Class<?>[] paramTypes) {
		Method method = null;
		
		try {
			method = clazz.getDeclaredMethod(name, paramTypes);
	    }
		catch (NoSuchMethodException e) {
		}
		catch (Exception e){
			throw new ReflectException(e);
		}
	    
	    return method;
	}
	
	/**
	 * Climbs from type() through superclasses for an exact declared match, and throws once the
	 * chain runs out.
	 */
	private Method lookupMethod(String name, Class<?>[] types) {
		Class<?> clazz = type();
		if(clazz == null){
			throw new ReflectException(StringDecoder.decode("",""));
		}
		
		while (clazz != null) {
			Method method = findMethod(clazz, name, types);
			if(method != null){
				return method;
			}
			else{
				clazz = clazz.getSuperclass();
			}
		}
		
		throw new ReflectException(StringDecoder.decode("",""));
	} 
	
	/**
	 * Text before '(' is the method name, and the text inside the parentheses is split on a
	 * decoded separator. Each piece resolves through TYPES first, or else loads as a class name. A
	 * signature without '(' looks up a method with no parameters.
	 */
	private Method methodBySignature(String signature) {
		int left = signature.indexOf('(');
		int right = signature.lastIndexOf(')');
		
		if (left == -1) {
			return lookupMethod(signature, new Class[0]);
		}
		else {
			String methodName = signature.substring(0, left);				
			String[] declaredTypeValues = signature.substring(left + 1, right).split(StringDecoder.decode("",""));
			Class<?>[] declaredTypes = new Class[declaredTypeValues.length];
			
			for (int i = 0; i < declaredTypeValues.length; i++) {
				Class<?> clazz = TYPES.get(declaredTypeValues[i]);
				
				if(clazz == null){
					// Class names load through the target's own class loader, so types visible
					// only to that loader still resolve.
					clazz = isClass ? 
							loadClass(declaredTypeValues[i], ((Class<?>) object).getClassLoader()) : 
							loadClass(declaredTypeValues[i], object.getClass().getClassLoader());
				}
				
				declaredTypes[i] = clazz;
			}
			
			return lookupMethod(methodName, declaredTypes);
		}  
	}
	
    /**
     * getConstructor sees public constructors only; others are left to the fallback scan in
     * newInstance.
     */
    private static Constructor<?> findConstructor(Class<?> clazz, Class<?>[] paramTypes) {
    	Constructor<?> ctor = null;
    	
    	try {
    		ctor = clazz.getConstructor(paramTypes);
    	} 
    	catch (NoSuchMethodException e1) {
    	}
    	catch (Exception e) {
            throw new ReflectException(e);
        }
    	
    	return ctor;
    }    

    /**
     * Uses each argument's runtime class, with Constants.class for a null element and zero types
     * for a null array; (5, null) gives [Integer, Constants].
     */
    private static Class<?>[] typesOf(Object... values) {
    	Class<?>[] types = null;
    	
    	if (values == null){ 
    		types = new Class[0];
    	}
    	else{
    		types = new Class[values.length];	
        	for (int i = 0; i < values.length; i++) {
    			Object value = values[i];
    			types[i] = value == null ? Constants.class : value.getClass();
    		}
    	}
    	
		return types;
	}
	
	/**
	 * Returns a wrapper around the result, or this for void methods so calls chain; exceptions
	 * thrown by the target method are wrapped too.
	 */
	private Reflect invokeMethod(Method method, Object object, Object... params) {
		try {
            // Needed to reach private or protected methods found through getDeclaredMethod.
            method.setAccessible(true);
            
            Object obj = method.invoke(object, params);
            
            return method.getReturnType() != void.class ? wrap(obj) : this;
        }
        catch (Exception e) {
            throw new ReflectException(e);
        }
	}
	
    private static Reflect invokeConstructor(Constructor<?> constructor, Object... params) {
        try {
        	constructor.setAccessible(true);
        	return wrap(constructor.newInstance(params));
        }
        catch (Exception e) {
            throw new ReflectException(e);
        }
    }
        	
	public final <T> T get() {
		return (T)object;
	}
	
	/**
	 * Assigns the first field with this name, searching from type() up through the superclasses,
	 * and returns this. A Reflect value is unwrapped first. Throws ReflectException when no class
	 * declares the field.
	 */
	public final Reflect set(String name, Object value){
		Reflect reflect = null;
		try {
	        Class<?> clazz = type();
	        if(clazz == null){
				throw new ReflectException(StringDecoder.decode("",""));
			}
	        
	        while (clazz!= null) {
	            Field field = findField(clazz, name);
	            if(field != null){
	            	field.setAccessible(true);
	            	field.set(object, value instanceof Reflect ? ((Reflect) value).object : value);

	            	reflect = this;
	            	break;
	            }
	            else{
	            	clazz = clazz.getSuperclass();
	            }
	        }
	        
			if(reflect != null){
				return reflect;
			}
			else{
				throw new ReflectException(StringDecoder.decode("",""));
			}
		}
		catch (IllegalAccessException e) {
			throw new ReflectException(e);
		}
	}
	
    /**
     * 调用对象object指定方法，name为方法名，args为参数值序列
     */
    public final Reflect call(String name, Object... args) {
    	// Runs two passes. The first is an exact declared-method match on the arguments' runtime
    	// classes, climbing the superclasses. The second scans each class's same-named methods for
    	// parameters that accept the boxed arguments. Example: call("setSize", 5) passes Integer,
    	// which misses setSize(int) in the first pass but matches in the scan. A null argument
    	// always reaches the scan. Among compatible overloads, the first one that
    	// getDeclaredMethods returns wins, and that order is unspecified.
    	Class<?>[] arrTypes = typesOf(args);
    	Class<?> clazz = type();
    	if(clazz == null){
			throw new ReflectException(StringDecoder.decode("",""));
		}
		
		while (clazz != null) {
			Method method = findMethod(clazz, name, arrTypes);		
			if (method != null){
				return invokeMethod(method, !isClass ? object : null, args);
			}
			else{
				clazz = clazz.getSuperclass();
			}
		}

		//逐级查找参数类型兼容的同名方法
		Class<?> superClass = type();
		Method method = null;
		Method methods[] = null;

		while (superClass != null) {
			method = null;
			methods = superClass.getDeclaredMethods();
			
			for (Method m : methods) {
				if (!m.getName().equals(name)){
					continue;
				}
	            if (!matches(m.getParameterTypes(), arrTypes)){
	            	continue;
	            }
	            else{
	            	method = m;
	            	break;
	            }
	        }
			
			if(method != null){
				break;
			}
			else{
				superClass = superClass.getSuperclass();
			}
		}
		
		if(method != null){
			return invokeMethod(method, !isClass ? object : null, args);
		}
		else{
			throw new ReflectException(StringDecoder.decode("",""));
		}
	}
    
    /**
     * 调用无参数方法
     */
    public final Reflect callNoArgs(String name) {
    	// typesOf turns the empty argument array into zero types, so only parameterless methods
    	// match.
    	return call(name);
    }
    
    /**
     * 调用象签名定义方法
     */
    public final Reflect invoke(String signature, Object... args) {
        // Picks the method from the textual signature rather than the argument types, so overloads
        // with primitive or null-accepting parameters resolve exactly.
        return invokeMethod(methodBySignature(signature), isClass ? null : object, args);
    }

	/**
	 * Tries a public no-argument constructor first. Failing that, it scans the class's own
	 * declared constructors, where matches accepts any with zero parameters, so a non-public one
	 * also works after setAccessible.
	 */
	public final Reflect newInstance() {
		Object[] params = new Object[0];
    	Class<?>[] arrTypes = typesOf(params);
    	Class<?> clazz = type();
    	if(clazz == null){
			throw new ReflectException(StringDecoder.decode("",""));
		}
		
		if (clazz != null) {
			Constructor<?> ctor = findConstructor(clazz, arrTypes);		
			if (ctor != null){
				return invokeConstructor(ctor, params);
			}
			else{
				clazz = clazz.getSuperclass();
			}
		}

		//查找本类声明的参数类型兼容的构造函数，构造函数不继承
		Class<?> superClass = type();
		Constructor<?> ctor = null;
		Constructor<?> constructors[] = null;

		while (superClass != null) {
			ctor = null;
			constructors = superClass.getDeclaredConstructors();
			
			for (Constructor<?> c : constructors) {
	            if (matches(c.getParameterTypes(), arrTypes)){
	            	ctor = c;
	            	break;
	            }
	        }
			
			if(ctor != null){
				break;
			}
			else{
				// Constructors are not inherited, so the scan stops after the class itself.
				superClass = null;
			}
		}		
		
		if(ctor != null){
			return invokeConstructor(ctor, params);
		}
		else{
			throw new ReflectException(StringDecoder.decode("",""));
		}
	}


}
