/*
 * Six input kinds; schema text must match a name exactly, case included.
 */
package ir.tordarex.data.forminator.enum_

enum class InputType { TEXT, NUMERIC, LIST, DATE, DISABLED, COMPUTATIONAL }
