/*
 * Computes reflection data about a type, choosing the result by kind: a ClassInfo wrapper, a
 * filtered map of public methods, declared constructors, every declared method or field up the
 * superclass chain, or a map from type variables to actual arguments. Kind and target are fixed at
 * construction, and resolve computes its result afresh on each call. Kinds 0 to 4 cast target to
 * Class, so a non-Class target throws ClassCastException there, while any other kind value takes
 * the type-argument path.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public final class ReflectionLookup implements Serializable {
    /**
     * 选择 {@link #resolve()} 要计算的内容。
     */
    public final int kind;

    public final Type target;

    public ReflectionLookup(final int kind, final Type target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * 在此方法中，通过反射，补偿了一个类的一些信息，最终返回类型是{@link Object}
     */
    public final Object resolve() {
        Object[] members = null;
        Type current = this.target;
        switch (this.kind) {
            case 0: {
                Class clazz = (Class) current;
                return new ClassInfo(clazz);
            }
            case 1: {
                Class clazz = (Class) current;
                // 触发缓存类的初始化
                ReflectionCache cache = PublicMethods.cache;
                // Public methods, inherited ones included, pass four filters in order and are
                // collected into a map; MethodMergeFunction decides which value stays when two
                // methods produce the same key.
                return (Map) Arrays.stream(clazz.getMethods())
                        .filter(new FilterPredicate(0))
                        .filter(new DeclaringClassFilter(clazz))
                        .filter(new FilterPredicate(1))
                        .filter(new FilterPredicate(2))
                        .collect(
                                Collectors.toMap(
                                        new MultiFunction(1),
                                        new MultiFunction(0),
                                        new MethodMergeFunction()
                                )
                        );
            }
            case 2: {
                Class clazz = (Class) current;
                ReflectionCache cache = DeclaredMembers.cache;
                // Only this class's own constructors; superclass constructors are not included.
                return clazz.getDeclaredConstructors();
            }
            case 3: {
                Class clazz = (Class) current;
                ReflectionCache cache = DeclaredMembers.cache;
                TypeUtils.checkNotNull(clazz);
                // 收集本类及所有父类声明的方法
                for (; clazz != null; clazz = clazz.getSuperclass()) {
                    // Results accumulate subclass first: for B extends A the array holds B's
                    // methods, then A's, then Object's. An empty accumulated array is replaced
                    // rather than concatenated.
                    Object[] declaredMethods = clazz.getDeclaredMethods();
                    if (members != null) {
                        if (!ArrayUtils.isEmpty(members)) {
                            declaredMethods = ArrayUtils.concat(members, members.length, declaredMethods);
                        }
                        declaredMethods = (Method[]) declaredMethods;
                    }
                    members = declaredMethods;
                }
                // For an interface getSuperclass returns null at once, so only its own declared
                // methods come back.
                return members;
            }
            case 4: {
                Class clazz = (Class) current;
                ReflectionCache cache = DeclaredMembers.cache;
                TypeUtils.checkNotNull(clazz);
                // 收集本类及所有父类声明的字段
                for (; clazz != null; clazz = clazz.getSuperclass()) {
                    // Same accumulation as the method case, subclass fields before superclass
                    // fields.
                    Object[] declaredFields = clazz.getDeclaredFields();
                    if (members != null) {
                        if (!ArrayUtils.isEmpty(members)) {
                            declaredFields = ArrayUtils.concat(members, members.length, declaredFields);
                        }
                        declaredFields = (Field[]) declaredFields;
                    }
                    members = declaredFields;
                }
                return members;
            }
            default: {
                ReflectionCache cache = TypeArguments.cache;
                // 沿父类链记录类型参数到实际类型的映射
                HashMap map = new HashMap<>();
                Class rawType;
                // Each pass moves current to the raw type just examined; the walk ends when
                // asParameterizedType returns null.
                for (; current != null; current = rawType) {
                    ParameterizedType parameterized = TypeUtils.asParameterizedType(current);
                    if (parameterized == null) {
                        break;
                    }
                    Type[] actualTypeArguments = parameterized.getActualTypeArguments();
                    rawType = (Class) parameterized.getRawType();
                    TypeVariable[] typeParameters = rawType.getTypeParameters();
                    for (int i = 0; i < typeParameters.length; i++) {
                        Type argument = actualTypeArguments[i];
                        // Arguments that are themselves type variables are skipped, so only
                        // concrete bindings are recorded; for a target of List<String>, E maps to
                        // String.
                        if (!(argument instanceof TypeVariable)) {
                            map.put(typeParameters[i], argument);
                        }
                    }
                }
                return map;
            }
        }
    }
}
