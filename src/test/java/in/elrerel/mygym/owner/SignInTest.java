package in.elrerel.mygym.owner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.elrerel.mygym.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void ownerSignsInOnTheLauncherAndReachesHome() throws Exception {
        Activity home = AppDriver.newOwnerHome(30);
        assertEquals("HomeActivity", home.getClass().getSimpleName());
    }
}
