# awk -v pkg=<library package> -f trim-r.awk <app R.java from aapt> <library R.txt...> > R.java
# Writes the library's R class with only the symbols its R.txt lists, values taken from the app R
# (what AGP does; aapt's --extra-packages would copy the whole 2 MB app R into every package).
FNR == NR {                                            # pass 1: index the app R.java
  if (incomment) { if (index($0, "*/")) incomment = 0; next }
  if (index($0, "/**")) { if (!index($0, "*/")) incomment = 1; next }
  if (inarray) { decl[key] = decl[key] "\n" $0; if (index($0, "};")) inarray = 0; next }
  split($0, w, " ")
  if (w[4] == "class") { type = w[5]; next }
  if (w[4] == "int[]") { key = type SUBSEP w[5]; decl[key] = $0; inarray = !index($0, "};"); next }
  if (w[4] == "int") { n = w[5]; sub(/=.*/, "", n); decl[type SUBSEP n] = $0 }
  next
}
{                                                      # pass 2: R.txt "int[] styleable X {..}" / "int attr y 0x.."
  k = $2 SUBSEP $3
  if (k in done) next
  done[k] = 1
  if (!(k in decl)) { missing++; next }
  if (!($2 in body)) types[++nt] = $2
  body[$2] = body[$2] decl[k] "\n"
}
END {
  print "/* Generated from the AAR's R.txt and the aapt-generated app R. */"
  print "package " pkg ";\n\npublic final class R {"
  for (i = 1; i <= nt; i++) { print "    public static final class " types[i] " {"; printf "%s", body[types[i]]; print "    }" }
  print "}"
  # R.txt also lists dependencies' symbols as the library saw them at ITS build; symbols that the
  # resolved (newer) dependency versions no longer define are simply dropped, as AGP does.
  if (missing && ENVIRON["TRIM_R_VERBOSE"] != "") print "trim-r: " pkg ": " missing " R.txt symbols not in the table" > "/dev/stderr"
}
