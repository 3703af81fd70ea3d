package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackNestedMap : HaystackValue() {
    var value: HashMap<String, HashMap<String, List<String>>>? = null

    @Suppress("MagicNumber")
    override fun createHaystackValue(rawData: String): HaystackValue? {
        if (rawData.contains("@")) {
            val splitValue = rawData.split(";")

            // Condition to check whether this is a nested map or not: the first entry
            // of a nested map contains 2 ":".
            val totalColons = splitValue.first().count { char -> char == ':' }
            // For example, "@x:a:1,2;b:3" gives {"@x": {"a": ["1","2"], "b": ["3"]}}.
            if (totalColons == 2) {
                value = hashMapOf<String, HashMap<String, List<String>>>().also { rootMap ->
                    val childMap = hashMapOf<String, List<String>>()
                    var externalKey = ""
                    var parentKey: String

                    // Blank entries are skipped here, unlike in HaystackMap. All children go into
                    // one child map, stored under the last "@" key that was seen.
                    rawData.split(";").filter { it.isNotBlank() }.forEach { mapValue ->
                        parentKey = mapValue.split(":").let {
                            // In an "@"-prefixed entry the child key is the second part. Otherwise
                            // it is the first part.
                            if (it.first().startsWith("@")) it[1] else it.first()
                        }

                        mapValue.split(":").let {
                            // splitting with colon as delimiter and adding value to the child Map,
                            // where list of values are delimited by comma.
                            if (it.first().startsWith("@")) {
                                // splitting with colon as delimiter and storing value in the externalKey,
                                // where externalKey represent the first key of nested map.
                                externalKey = it.first()
                            }
                            childMap[parentKey] = it.last().split(",")
                        }
                    }
                    // Adding all the key - value to the nested Map.
                    rootMap[externalKey] = childMap
                }
                return this
            }
            return null
        }
        return null
    }
}
