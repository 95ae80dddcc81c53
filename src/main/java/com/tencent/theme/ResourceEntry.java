/*
 * Holds a resource's numeric id and type with their entry and type names.
 */
package com.tencent.theme;

class ResourceEntry {
    int id;
    String entryName;
    int type;
    String typeName;
}
