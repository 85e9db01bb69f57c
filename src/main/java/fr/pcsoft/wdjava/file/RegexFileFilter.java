/*
 * Accepts regular files whose whole name matches a pattern built from a filter string.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.utils.StringUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class RegexFileFilter implements FileFilter {
	String name = "";
	Pattern pattern;

	public RegexFileFilter(String filter) {
		// The pattern ignores case, and DOTALL lets "." also match line terminators.
		pattern = Pattern.compile(StringUtils.toRegex(filter, true), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	}

	@Override
	public final boolean accept(File file) {
		if (file.isDirectory())
			return false;
		// matches() requires the entire name to fit the pattern, not just a part of it.
		return pattern.matcher(file.getName()).matches();
	}
}
