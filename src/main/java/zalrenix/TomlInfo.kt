package zalrenix

/**
 * Holds a named configuration as an ordered list of sections, each built from a map of key and
 * value strings.
 */
class TomlInfo(private val key: String, private val sectionList: List<TomlSection>?) {
    companion object {
        fun parse(configKey: String, configInfo: Map<String, Map<String, String>>?): TomlInfo? {
            // A null map gives null, while an empty map gives a TomlInfo with no sections.
            if (configInfo == null) return null
            // Each outer entry becomes one section, in the map's iteration order, and each inner
            // pair becomes a KeyValue.
            val sectionList = configInfo.map { (sectionName, section) ->
                val map = section.map { (key, value) ->
                    KeyValue(key, value)
                }
                TomlSection(sectionName, map)
            }
            return TomlInfo(configKey, sectionList)
        }
    }

    /**
     * find the [TomlSection] based on [sectionName]
     * @return null if not found
     */
    fun findSection(sectionName: String) =
            sectionList?.firstOrNull { it.sectionName == sectionName }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TomlInfo) return false
        if (key != other.key) return false
        // List equality depends on order and uses TomlSection.equals for each section.
        if (sectionList != other.sectionList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null section list adds 0 to the hash, so it stays consistent with equals.
        result = 31 * result + (sectionList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TomlInfo(key=$key, sectionList=$sectionList)"
    }
}
