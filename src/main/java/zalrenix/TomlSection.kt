package zalrenix

/**
 * Holds a named section with its key-value pairs in list order, looked up by a linear scan.
 */
class TomlSection(val sectionName: String, private val keyValueList: List<KeyValue>) {
    /**
     * find [KeyValue] based on [key].
     * @return null if not found
     */
    fun findKeyValue(key: String): KeyValue? {
        // If keys repeat, the first match in list order is returned.
        return keyValueList.firstOrNull { it.key == key }
    }

    fun getValue(key: String): String? {
        // Gives null when no pair has the key.
        return findKeyValue(key)?.value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TomlSection) return false
        if (sectionName != other.sectionName) return false
        // Two sections with the same pairs in a different order are not equal.
        if (keyValueList != other.keyValueList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sectionName.hashCode()
        result = 31 * result + keyValueList.hashCode()
        return result
    }

    override fun toString(): String {
        return "Section(sectionName=$sectionName, keyValueList=$keyValueList)"
    }
}
