package app.utils.time.ext.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Parses the text with [pattern]; text that does not parse throws ParseException. */
fun String?.toDate(pattern: String): Date = SimpleDateFormat(pattern, Locale.getDefault()).parse(this ?: "")!!

/** Formats the date with [pattern]. */
fun Date.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
