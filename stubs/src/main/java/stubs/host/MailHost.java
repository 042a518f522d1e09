// Stand-in for the SMTP mail host: a SubEthaSMTP server on localhost that accepts every message and
// keeps each one, exactly as received, as a file <n>-<time>.eml in a folder.
//
// Settings (system properties):
//   oca.smtp.host (localhost)  oca.smtp.port (2525)  oca.smtp.dir (target/hosts/mail)
package stubs.host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;

import org.subethamail.smtp.MessageContext;
import org.subethamail.smtp.MessageHandler;
import org.subethamail.smtp.MessageHandlerFactory;
import org.subethamail.smtp.RejectException;
import org.subethamail.smtp.server.SMTPServer;

public final class MailHost
{
    public static void main(String[] args) throws Exception
    {
        String host = System.getProperty("oca.smtp.host", "localhost");
        int port = Integer.getInteger("oca.smtp.port", 2525);
        final File dir = new File(System.getProperty("oca.smtp.dir", "target/hosts/mail")).getAbsoluteFile();
        dir.mkdirs();
        final AtomicInteger count = new AtomicInteger();

        SMTPServer server = new SMTPServer(new MessageHandlerFactory() {
            public MessageHandler create(MessageContext ctx)
            {
                return new MessageHandler() {
                    public void from(String from) throws RejectException { }
                    public void recipient(String recipient) throws RejectException { }
                    public void data(InputStream data) throws IOException
                    {
                        String name = count.incrementAndGet() + "-" + System.currentTimeMillis() + ".eml";
                        File tmp = new File(dir, name + ".part");
                        Files.copy(data, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        // renamed when complete, so a reader never sees half a message
                        Files.move(tmp.toPath(), new File(dir, name).toPath(), StandardCopyOption.ATOMIC_MOVE);
                    }
                    public void done() { }
                };
            }
        });
        server.setBindAddress(InetAddress.getByName(host));
        server.setPort(port);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("mail stand-in: smtp://" + host + ":" + port + "/, messages in " + dir);
    }
}
