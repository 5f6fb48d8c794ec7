/*
 * Wraps each endpoint of the parliament web API as a typed method. List methods build a relative
 * path with query parameters and pass it to invokeList; single-item methods append the numeric id
 * and call invoke directly. invokeList turns the item class into a List type on the shared Jackson
 * mapper, so both routes end in invoke, which prefixes the static basePath, sends the request,
 * checks the status and maps the body. basePath is shared by all instances, so setBasePath
 * redirects every later call.
 */
package hu.dranetro.parlament.api;

import com.fasterxml.jackson.databind.JavaType;

import hu.dranetro.parlament.client.ApiException;
import hu.dranetro.parlament.client.JsonUtil;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.model.IromanyDTO;
import hu.dranetro.parlament.model.IromanyListDTO;
import hu.dranetro.parlament.model.KepviseloCsoportDTO;
import hu.dranetro.parlament.model.KepviseloDTO;
import hu.dranetro.parlament.model.KepviseloListDTO;
import hu.dranetro.parlament.model.SzavazasDTO;
import hu.dranetro.parlament.model.SzavazasListDTO;
import hu.dranetro.parlament.model.VagyonnyilatkozatPdfDTO;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * HTTP client of the parliament web API. Every call is a blocking GET whose JSON answer is mapped
 * through JsonUtil; a failed request or an answer other than 200 throws ApiException.
 */
public class AppApi {

    /**
     * The API base path setting: the system property "parlament.api.basePath" when given, else the
     * public service. It must end with a slash.
     */
    private static String basePath = System.getProperty("parlament.api.basePath", ParlamentConfig.ApiUrl.BASE_URL);

    public static String getBasePath() {
        return basePath;
    }

    /**
     * Changes the target of every AppApi instance at once, because invoke reads the static field
     * on each request.
     */
    public static void setBasePath(String basePath) {
        AppApi.basePath = basePath;
    }

    /**
     * A null nev or kepviseloCsoport is simply left out of the query; a given one is URL-encoded
     * as UTF-8, e.g. page 1, limit 20, nev "a b" gives kepviselok?page=1&limit=20&nev=a+b.
     */
    public List<KepviseloListDTO> getKepviseloList(Integer page, Integer limit, String nev, String kepviseloCsoport) throws ApiException {
        String path = "kepviselok?page=" + page + "&limit=" + limit;
        if (nev != null) {
            path += "&nev=" + encode(nev);
        }
        if (kepviseloCsoport != null) {
            path += "&kepviseloCsoport=" + encode(kepviseloCsoport);
        }
        return invokeList(path, KepviseloListDTO.class);
    }

    public KepviseloDTO getKepviselo(Long id) throws ApiException {
        // The id becomes the last path segment, and constructType tells the mapper to read the
        // answer as one KepviseloDTO object.
        return invoke("kepviselok/" + id, JsonUtil.getJsonMapper().constructType(KepviseloDTO.class));
    }

    public List<SzavazasListDTO> getSzavazasList(Integer page, Integer limit) throws ApiException {
        return invokeList("szavazasok?page=" + page + "&limit=" + limit, SzavazasListDTO.class);
    }

    public SzavazasDTO getSzavazas(Long id) throws ApiException {
        return invoke("szavazasok/" + id, JsonUtil.getJsonMapper().constructType(SzavazasDTO.class));
    }

    public List<IromanyListDTO> getIromanyList(Integer page, Integer limit) throws ApiException {
        return invokeList("iromanyok?page=" + page + "&limit=" + limit, IromanyListDTO.class);
    }

    public IromanyDTO getIromany(Long id) throws ApiException {
        return invoke("iromanyok/" + id, JsonUtil.getJsonMapper().constructType(IromanyDTO.class));
    }

    public List<KepviseloCsoportDTO> getAllAktivKepviseloCsoport() throws ApiException {
        return invokeList("kepviselocsoportok/aktiv", KepviseloCsoportDTO.class);
    }

    /**
     * The search methods take a query that the caller has already URL-encoded; it is sent as it
     * comes.
     */
    public List<KepviseloListDTO> magicSearchKepviseloList(String encodedQuery) throws ApiException {
        return invokeList("kepviselok/kereses?q=" + encodedQuery, KepviseloListDTO.class);
    }

    public List<IromanyListDTO> magicSearchIromanyList(String encodedQuery) throws ApiException {
        return invokeList("iromanyok/kereses?q=" + encodedQuery, IromanyListDTO.class);
    }

    public List<SzavazasListDTO> magicSearchSzavazasList(String encodedQuery) throws ApiException {
        return invokeList("szavazasok/kereses?q=" + encodedQuery, SzavazasListDTO.class);
    }

    public VagyonnyilatkozatPdfDTO getVagyonnyilatkozatPdf(Long id) throws ApiException {
        return invoke("vagyonnyilatkozatok/" + id, JsonUtil.getJsonMapper().constructType(VagyonnyilatkozatPdfDTO.class));
    }

    private <T> List<T> invokeList(String path, Class<T> itemClass) throws ApiException {
        // A collection type carrying the item class lets Jackson build typed items from the JSON
        // array, which a raw List class would not tell it.
        return invoke(path, JsonUtil.getJsonMapper().getTypeFactory().constructCollectionType(List.class, itemClass));
    }

    private <T> T invoke(String path, JavaType type) throws ApiException {
        HttpURLConnection connection = null;
        try {
            // basePath and path are joined with no separator, which is why basePath needs its
            // trailing slash.
            connection = (HttpURLConnection) new URL(basePath + path).openConnection();
            // Bounds the blocking call to 15 s for connecting and 30 s per read; a timeout throws
            // and ends as ApiException with code 0.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Accept", "application/json");
            // getResponseCode sends the request and waits for the status line.
            int code = connection.getResponseCode();
            // Only 200 counts as success; any other status, other 2xx codes included, becomes an
            // ApiException carrying that status and its message.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new ApiException(code, connection.getResponseMessage());
            }
            InputStream in = connection.getInputStream();
            try {
                return JsonUtil.getJsonMapper().readValue(in, type);
            } finally {
                // The stream is closed even when mapping the JSON fails.
                in.close();
            }
        } catch (ApiException e) {
            // Rethrown as is so the general catch below does not replace the HTTP status with 0.
            throw e;
        } catch (Exception e) {
            // Any other failure, such as a malformed URL, an I/O error or a JSON mapping error, is
            // reported as code 0 with the exception's text.
            throw new ApiException(0, e.toString());
        } finally {
            if (connection != null) {
                // Releases the connection on every path, success or failure.
                connection.disconnect();
            }
        }
    }

    /**
     * Turns the checked exception of URLEncoder into an ApiException with code 0, so callers
     * handle a single exception type.
     */
    private static String encode(String value) throws ApiException {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            throw new ApiException(0, e.toString());
        }
    }
}
