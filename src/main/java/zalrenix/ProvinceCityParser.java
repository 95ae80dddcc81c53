/*
 * Builds a list of provinces, each with its cities, from a JSON file. parseProvinces reads the
 * file at the given path when it exists, else the bundled province_city.json asset, through
 * readStream. Top-level keys are province codes whose objects hold a Name entry plus
 * city-code-to-name pairs. Province and City compare and sort by their integer codes.
 */
package zalrenix;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ProvinceCityParser
{
    public List<Province> parseProvinces(String sdcardFilePath)
    {
        List<Province> provinces = new ArrayList();

        try
        {
            InputStream assetInputStream = null;
            // An empty path, or one whose file does not exist, falls back to the bundled asset.
            if(TextUtils.isEmpty(sdcardFilePath) || !new File(sdcardFilePath).exists())
            {
                assetInputStream = AppContext.getInstance().getApplication().getResources().getAssets().open("province_city.json");
            }
            else
            {
                assetInputStream = new FileInputStream(sdcardFilePath);
            }

            String json = readStream(assetInputStream, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(json);
            // Example input {"11":{"Name":"A","1101":"B"}} yields province 11 named A with one
            // city 1101 named B.
            for(Iterator iter = jsonObj.keys(); iter.hasNext(); )
            {
                String key = (String)iter.next();
                JSONObject obj = (JSONObject)jsonObj.get(key);
                String provinceName = (String)obj.get("Name");

                Province province = new Province();
                province.code = Integer.parseInt(key);
                province.name = provinceName;
                province.cities = new ArrayList();
                // The province is added before its cities are read, so a failure midway leaves it
                // in the list with the cities parsed so far.
                provinces.add(province);

                for(Iterator objIterator = obj.keys(); objIterator.hasNext(); )
                {
                    String objKey = (String)objIterator.next();
                    // The Name key is skipped case-insensitively; every other key must be an
                    // integer code, or parseInt throws.
                    if("Name".equalsIgnoreCase(objKey))
                    {
                        continue;
                    }

                    String cityName = (String)obj.get(objKey);
                    City city = new City();
                    city.code = Integer.parseInt(objKey);
                    city.name = cityName;
                    province.cities.add(city);
                }
            }
        }
        catch(Exception e)
        {
            // Any exception, including a non-numeric key or a non-string value, stops parsing;
            // provinces already built are kept and still sorted below.
            LegacyLogger.error("ProvinceXmlParser", e.getMessage(), e);
        }

        if(provinces != null && provinces.size() > 0)
        {
            for(Province prv : provinces)
            {
                prv.sortCities();
            }

            // Cities are sorted within each province before the provinces themselves are ordered
            // by code.
            Collections.sort(provinces, Province.CODE_COMPARATOR);
        }

        return provinces;
    }

    public static String readStream(InputStream is, Charset charset) throws IOException
    {
        try
        {
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, charset));

            final StringBuilder out = new StringBuilder();
            final char[] buffer = new char[8192];
            // Reads 8192-char chunks until read returns -1 at end of stream.
            for(int read; (read = reader.read(buffer, 0, buffer.length)) > 0; )
            {
                out.append(buffer, 0, read);
            }

            return out.toString();
        }
        finally
        {
            // The passed stream is closed in finally even if reading throws, so callers must not
            // reuse it.
            is.close();
        }
    }

    public static class Province
    {
        /**
         * Orders ascending by code; a null second argument compares as equal.
         */
        public static final Comparator<Province> CODE_COMPARATOR = (prv1, prv2) -> {
            int result = 0;
            if(prv2 != null)
            {
                if(prv1.code > prv2.code)
                {
                    result = 1;
                }
                else if(prv1.code < prv2.code)
                {
                    result = -1;
                }
            }

            return result;
        };

        public int code;
        public String name;
        public List<City> cities = new ArrayList();

        public void sortCities()
        {
            Collections.sort(cities, City.CODE_COMPARATOR);
        }

        /**
         * Equality depends only on code, matching hashCode, so two provinces with different names
         * but the same code are equal.
         */
        @Override
        public boolean equals(Object o)
        {
            if(this == o)
            {
                return true;
            }

            if(!(o instanceof Province))
            {
                return false;
            }

            Province that = (Province)o;
            if(this.code != that.code)
            {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode()
        {
            return this.code;
        }

        @Override
        public String toString()
        {
            return "Province[" + code + "," + name + "]";
        }
    }

    public static class City
    {
        /**
         * Same ascending-by-code rule as Province's comparator.
         */
        public static final Comparator<City> CODE_COMPARATOR = (city1, city2) -> {
            int result = 0;
            if(city2 != null)
            {
                if(city1.code > city2.code)
                {
                    result = 1;
                }
                else if(city1.code < city2.code)
                {
                    result = -1;
                }
            }

            return result;
        };

        public int code;
        public String name;

        @Override
        public String toString()
        {
            return "City[" + code + "," + name + "]";
        }
    }
}
