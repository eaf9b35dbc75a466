// Stand-in for the vivo ad SDK (an ad service that can't be had here): the fields of the ad responses.
package com.vivo.mobilead.parser;

public class ParserField {

    public interface MediaSource {
        int VIVO = 1;
    }
}
