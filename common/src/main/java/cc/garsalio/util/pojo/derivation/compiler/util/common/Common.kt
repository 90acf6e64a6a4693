/*
 * Defines a shared array holding a single field name, serialVersionUID.
 */
package cc.garsalio.util.pojo.derivation.compiler.util.common

val commonIgnoreFields: Array<String> = arrayOf("serialVersionUID")
