/*
 * Boots the Spring application; the annotation on the class turns on component scanning and
 * auto-configuration from this package down.
 */
package com.evdevik.sfpcif;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SfpcifApplication {

    public static void main(String[] args) {
        SpringApplication.run(SfpcifApplication.class, args);
    }
}
