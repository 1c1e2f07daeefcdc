/*
 * Resolves host names for OkHttp through dnsjava instead of the platform resolver. The first
 * lookup builds an ExtendedResolver from the active network's DNS servers followed by fixed public
 * servers, and installs it as Lookup's process-wide default. Each lookup then calls
 * Address.getAllByName, which queries through that default resolver. A failed setup leaves the
 * flag unset, so the next lookup tries again.
 */
package future.commons.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import timber.log.Timber;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Dns;

import org.xbill.DNS.Address;
import org.xbill.DNS.ExtendedResolver;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Resolver;
import org.xbill.DNS.SimpleResolver;

public class CustomDns implements Dns {

    private final Context context;
    /**
     * Set only after the resolver is installed. Lookup.setDefaultResolver is static, so the setup
     * is shared by all instances even though this flag is per instance.
     */
    private boolean initialized;

    public CustomDns(Context context) {
        this.context = context;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        init();
        return Arrays.asList(Address.getAllByName(hostname));
    }

    private void init() throws UnknownHostException {
        if (initialized) {
            return;
        }

        try {
            List<Resolver> dnsServersList = new LinkedList<>();

            // getDefaultDns relies on APIs available from Lollipop on; below that, only the public
            // servers are listed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (InetAddress address : getDefaultDns()) {
                    dnsServersList.add(new SimpleResolver(address.getHostAddress()));
                }
            }

            SimpleResolver google8Dns = new SimpleResolver("8.8.8.8");
            SimpleResolver google4Dns = new SimpleResolver("8.8.4.4");
            SimpleResolver google8IPv6Dns = new SimpleResolver("2001:4860:4860::8888");
            SimpleResolver google4IPv6Dns = new SimpleResolver("2001:4860:4860::8844");

            SimpleResolver cloudflareDns = new SimpleResolver("1.1.1.1");
            SimpleResolver cloudflare1Dns = new SimpleResolver("1.0.0.1");
            SimpleResolver cloudflareIPv6Dns1 = new SimpleResolver("2606:4700:4700::1111");
            SimpleResolver cloudflareIPv6Dns2 = new SimpleResolver("2606:4700:4700::1001");

            // System resolvers first, then the public fallbacks
            dnsServersList.add(cloudflareDns);
            dnsServersList.add(cloudflare1Dns);

            dnsServersList.add(google8Dns);
            dnsServersList.add(google4Dns);
            // IPv6 servers follow all IPv4 ones, and Cloudflare comes ahead of Google within each
            // family.
            dnsServersList.add(cloudflareIPv6Dns1);
            dnsServersList.add(cloudflareIPv6Dns2);
            dnsServersList.add(google8IPv6Dns);
            dnsServersList.add(google4IPv6Dns);


            // The array keeps the list order; with no system servers found, it holds only the
            // eight public resolvers.
            ExtendedResolver resolver = new ExtendedResolver(dnsServersList.toArray(new Resolver[0]));

            Lookup.setDefaultResolver(resolver);
            initialized = true;
        } catch (UnknownHostException | RuntimeException e) {
            Timber.i(e, "Couldn't initialize custom resolvers");
            throw e;
        } catch (ExceptionInInitializerError e) {
            Timber.d(e);
            // A failed static initialisation is reported as an unresolvable host
            throw new UnknownHostException();
        }
    }

    /**
     * Returns the DNS servers of the first connected network, in getAllNetworks order, that has
     * link properties. With none found it returns an empty list, and only the public servers are
     * used.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private List<InetAddress> getDefaultDns() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        for (Network network : cm.getAllNetworks()) {
            NetworkInfo info = cm.getNetworkInfo(network);
            if (info != null && info.isConnected()) {
                LinkProperties properties = cm.getLinkProperties(network);
                if (properties != null) {
                    return properties.getDnsServers();
                }
            }
        }

        return Collections.emptyList();
    }
}
