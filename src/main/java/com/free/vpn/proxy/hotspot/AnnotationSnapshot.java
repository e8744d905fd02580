/*
 * Captures a reflected member's annotations once into hash maps keyed by annotation type, then
 * answers the AnnotatedElement queries from those maps rather than from reflection. The
 * constructor fills the declared map first and reuses that same map as the full map when the
 * member's declared and full annotation arrays are equal; otherwise it fills a second map. Both
 * collectors also walk the annotations found on each annotation type, so meta-annotations sit
 * beside direct ones, while the fixed set of core JDK annotation types is skipped.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.AnnotatedElement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class AnnotationSnapshot implements AnnotatedElement, Serializable
{
    /**
     * Both collectors skip these types, so the annotations placed on them are never walked either.
     */
    public static final HashSet IGNORED_ANNOTATIONS = SetHelpers.hashSetOf( new Class[]{
            Target.class, Retention.class, Inherited.class, Documented.class, SuppressWarnings.class, Override.class, Deprecated.class } );
    public HashMap _declaredAnnotationMap;
    public Map _annotationMap;

    public AnnotationSnapshot( AccessibleObject accessibleobject )
    {
        Annotation aannotation[] = accessibleobject.getDeclaredAnnotations();
        _declaredAnnotationMap = new HashMap();
        _collectDeclaredAnnotations( aannotation );
        Annotation aannotation1[] = accessibleobject.getAnnotations();
        // When the arrays match, one map object backs both fields, so a later change to either map
        // shows in both.
        if ( Arrays.equals( aannotation, aannotation1 ) )
        {
            _annotationMap = _declaredAnnotationMap;
        } else
        {
            _annotationMap = new HashMap();
            _collectAnnotations( aannotation1 );
        }
    }

    public final void _collectAnnotations( Annotation aannotation[] )
    {
        for ( int i = 0; i < aannotation.length; i++ )
        {
            Annotation annotation = aannotation[i];
            Class class1 = annotation.annotationType();
            if ( !IGNORED_ANNOTATIONS.contains( class1 ) )
            {
                // Recursion runs only when put returns null, on a type's first entry, which stops
                // endless loops when annotation types annotate each other; a later annotation of
                // the same type replaces the stored one but is not walked again.
                if ( _annotationMap.put( class1, annotation ) == null )
                    _collectAnnotations( class1.getAnnotations() );
            }
        }

    }

    public final void _collectDeclaredAnnotations( Annotation aannotation[] )
    {
        for ( int i = 0; i < aannotation.length; i++ )
        {
            Annotation annotation = aannotation[i];
            Class class1 = annotation.annotationType();
            if ( !IGNORED_ANNOTATIONS.contains( class1 ) )
            {
                if ( _declaredAnnotationMap.put( class1, annotation ) == null )
                    _collectDeclaredAnnotations( class1.getDeclaredAnnotations() );
            }
        }

    }

    @Override
    public final Annotation getAnnotation( Class class1 )
    {
        // Returns null for any type never collected, including every type in the ignored set.
        Annotation annotation = (Annotation) _annotationMap.get( class1 );
        if ( annotation != null )
        {
            return annotation;
        } else
        {
            return null;
        }
    }

    @Override
    public final Annotation[] getAnnotations()
    {
        // Order follows HashMap iteration, not declaration order.
        return (Annotation[]) _annotationMap.values().toArray( new Annotation[0] );
    }

    @Override
    public final Annotation[] getDeclaredAnnotations()
    {
        return (Annotation[]) _declaredAnnotationMap.values().toArray( new Annotation[0] );
    }

    @Override
    public final boolean isAnnotationPresent( Class class1 )
    {
        return _annotationMap.containsKey( class1 );
    }
}
