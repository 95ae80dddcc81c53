/*
 * Holds a schema string and a title with read-only accessors.
 */
package zalrenix;

public class SchemaEntry
{
    private String title;

    private String schema;

    /**
     * Takes the schema first and the title second.
     */
    public SchemaEntry(String schema, String title)
    {
        this.schema = schema;
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    public String getSchema()
    {
        return schema;
    }
}
