package oracle.security.oca.log;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class OCMTracerTest
{
  @Test
  public void traceAppendsEachMessageAsALineAndRestartsWhenNotAppending() throws Exception
  {
    File f = File.createTempFile("ocmtrace", ".txt");
    f.deleteOnExit();
    OCMTracer tracer = new OCMTracer(f.getPath(), false);
    tracer.log("first");
    tracer.logIt("second");
    tracer.close();
    OCMTracer again = new OCMTracer(f.getPath(), true);
    again.log("third");
    again.close();
    assertEquals(Arrays.asList("first", "second", "third"), Files.readAllLines(f.toPath()));
    OCMTracer fresh = new OCMTracer(f.getPath(), false);
    fresh.log("only");
    fresh.close();
    assertEquals(Arrays.asList("only"), Files.readAllLines(f.toPath()));
  }
}
