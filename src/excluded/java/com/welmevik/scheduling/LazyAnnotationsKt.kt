/*
 * Adds a resolver-context extension that wraps a Java annotation owner in LazyJavaAnnotations;
 * Java callers see it on the file class BR.
 */
@file:JvmName("BR")

package com.welmevik.scheduling

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner

fun LazyJavaResolverContext.resolveAnnotations(annotationsOwner: JavaAnnotationOwner): LazyJavaAnnotations {
    return LazyJavaAnnotations(this, annotationsOwner, false)
}
