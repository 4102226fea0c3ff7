package text

object StringFormatter {
    fun concat(first: String, second: String): String = first + second
}
