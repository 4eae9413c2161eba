/*
 * Accepts file names in a listing only when the whole name matches one regex, compiled once per
 * filter instance.
 */
package com.bykv.vk.openvk.component.video.http.util;

import app.strings.ReflectHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

final class PatternFilenameFilter implements FilenameFilter {
   private Pattern pattern = Pattern.compile(ReflectHelper.decodeString(""));

   public PatternFilenameFilter() {
   }

   @Override
   public boolean accept(File dir, String name) {
      // matches() requires the entire name to match, not just a substring of it.
      return this.pattern.matcher(name).matches();
   }
}
