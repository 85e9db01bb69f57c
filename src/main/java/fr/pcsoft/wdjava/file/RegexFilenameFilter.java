/*
 * Accepts names whose whole text matches a pattern built from a filter string.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.utils.StringUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class RegexFilenameFilter implements FilenameFilter {
	String name = "";
	Pattern pattern;

	public RegexFilenameFilter(String filter) {
		pattern = Pattern.compile(StringUtils.toRegex(filter, true), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	}

	@Override
	public final boolean accept(File dir, String filename) {
		// The directory argument is ignored, so directories are not excluded here.
		return pattern.matcher(filename).matches();
	}
}
