/*
 * Marker interface with no members; it places no demands on implementors.
 */
package com.lanviren.taxi.passenger.app

interface PassengerContext
