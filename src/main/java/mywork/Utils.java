/*
 * Fixed status texts held as public static arrays, one of English lines and one of Hindi lines.
 */
package mywork;

public class Utils {

	public static String[] English_Status = {
			"Keep your Aadhaar details up to date.",
			"Be proud of who you are.",
			"Dream big and work hard.",
			"A smile is the best identity.",
			"Life is short, make it sweet."};

	public static String[] Hindi_Status = {
			"मुस्कुराते रहो।",
			"सपने बड़े देखो।",
			"मेहनत का फल मीठा होता है।",
			"खुश रहो, खुश रखो।"};
}
