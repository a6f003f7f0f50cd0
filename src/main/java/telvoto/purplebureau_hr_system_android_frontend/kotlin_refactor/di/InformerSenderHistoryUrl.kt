/*
 * Qualifier annotation that tells apart injected bindings sharing a type; BINARY retention keeps
 * it in class files but not for runtime reflection.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class InformerSenderHistoryUrl
